package me.www.mepai.entity;

/**
 * Body type of the coupon list request (util.NoHttpUtils); the screen reads the body as text and
 * parses it into net.ClientReq.
 */
public class ReqMySelf {
}
