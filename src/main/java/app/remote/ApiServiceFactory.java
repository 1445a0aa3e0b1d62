package app.remote;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import http.RequestExecutor;

final class ApiServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    ApiServiceFactory() {
        // Arity 0 means invoke takes no arguments.
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return RequestExecutor.getInstance().createService(ApiService.class, "https://api.example/");
    }
}
