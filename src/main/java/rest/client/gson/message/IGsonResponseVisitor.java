/*
 * Callback interface for walking a response: one method per part (metadata strings, logs,
 * pagination links, data items, and item links by index).
 */
package rest.client.gson.message;

import rest.gson.common.Link;
import rest.gson.common.Log;

public interface IGsonResponseVisitor<T> {
    void visitAction(String action);
    void visitDataType(String dataType);
    void visitDataContainer(String container);

    void visitLog(Log log);
    void visitPaginationLink(Link link);

    void visitDataItem(T dataItem);
    void visitDataItemLink(Link link, int itemIndex);
}
