package com.app.zplus.data.model;

/**
 * A request's state for the screens: status is SUCCESS, ERROR or LOADING, with the data so far
 * and, for an error, its message.
 */
public class Resource<T> {

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int LOADING = 2;

    public final int status;
    public final T data;
    public final String message;

    private Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data, String message) {
        return new Resource<>(LOADING, data, message);
    }
}
