/*
 * Empty subclass that gives ucp_err_handler's layout and accessors a second name.
 */
package org.mirerex;

public class ucp_err_handler_t extends ucp_err_handler {
}
