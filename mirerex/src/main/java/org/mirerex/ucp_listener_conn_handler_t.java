package org.mirerex;

/**
 * {@snippet :
 * ucp_listener_conn_callback_t ucp_listener_conn_handler::cb;
 * void* ucp_listener_conn_handler::arg;
 * }
 */
public class ucp_listener_conn_handler_t extends ucp_listener_conn_handler{

}
