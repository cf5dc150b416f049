package com.selraria.postutme.data.web_service.Services;

import com.selraria.postutme.data.web_service.Request.LoginRequest;
import com.selraria.postutme.data.web_service.Response.LoginResponse;

import g.u.c_2;

import j.a0.a;
import j.a0.l;

/**
 * Login endpoint; the continuation parameter makes this a suspending call, so the returned Object
 * is either the result or a suspension marker.
 */
public interface LoginService {

    @l("login.php")
    Object login(
        @a LoginRequest loginRequest,
        c_2<? super LoginResponse> continuation
    );

}
