package org.mirerex;

/**
 * {@snippet :
 * void* (*ucp_generic_dt_ops::start_pack)(void*,const void*,size_t);
 * void* (*ucp_generic_dt_ops::start_unpack)(void*,void*,size_t);
 * size_t (*ucp_generic_dt_ops::packed_size)(void*);
 * size_t (*ucp_generic_dt_ops::pack)(void*,size_t,void*,size_t);
 * ucs_status_t (*ucp_generic_dt_ops::unpack)(void*,size_t,const void*,size_t);
 * void (*ucp_generic_dt_ops::finish)(void*);
 * }
 */
public class ucp_generic_dt_ops_t extends ucp_generic_dt_ops{

}
