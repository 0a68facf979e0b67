package com.welberix.common.network;

import com.welberix.common.service.UserService;

/**
 * 接口服务入口
 */
public class ApiService {

    /**
     * UserService 代理，使用 BCApplication 配置好的 Retrofit（经过 ParamsInterceptor）
     */
    public static UserService createUserService() {
        return Network.getInstance().retrofit().create(UserService.class);
    }
}
