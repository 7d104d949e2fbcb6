package me.www.mepai.entity;

/**
 * Body type of the city list requests (util.NoHttpUtils); the screens read the body as text and
 * parse it into net.ClientReq.
 */
public class ReqCityAll {
}
