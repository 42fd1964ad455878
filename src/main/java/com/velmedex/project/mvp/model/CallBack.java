/*
 * Result of a server call: onSuccess carries the decoded object, onFailure a message.
 */
package com.velmedex.project.mvp.model;

public interface CallBack {
    void onSuccess(Object o, boolean isSuccess, String msg);

    void onFailure(String msg);
}
