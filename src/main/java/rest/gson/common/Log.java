/*
 * Declares an empty public class with no fields or methods.
 */
package rest.gson.common;

public class Log {
}
