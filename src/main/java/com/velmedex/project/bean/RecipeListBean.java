/*
 * One recipe as Gson reads it from the server; the browsing history also stores these as JSON.
 */
package com.velmedex.project.bean;

public class RecipeListBean {
    private String id;
    private String title;
    private String content;
    private int viewcount;
    private int likecount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getViewcount() {
        return viewcount;
    }

    public int getLikecount() {
        return likecount;
    }
}
