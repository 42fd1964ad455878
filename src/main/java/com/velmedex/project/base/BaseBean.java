package com.velmedex.project.base;

/**
 * A reply of the recipe server: whether it succeeded, its message and its records.
 */
public class BaseBean<T> {
    private boolean success;
    private String msg;
    /**
     * Filled by Gson; its type comes from the TypeToken each CommentModel request passes to get.
     */
    private T recordset;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getRecordset() {
        return recordset;
    }
}
