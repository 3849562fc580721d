/*
 * Adds no members; the static accessors of ucp_stream_poll_ep can also be reached through this
 * name.
 */
package org.mirerex;

public class ucp_stream_poll_ep_t extends ucp_stream_poll_ep {

}
