/*
 * One shared instance fetches server JSON over HTTP on a cached thread pool and reports back on
 * the main thread through a Handler. Each public query builds a path, names the Gson type of the
 * reply and says whether the caller gets the record alone or the whole BaseBean; get does the
 * rest. The server base URL comes from a string resource through BaseApplication, so the first
 * getInstant needs the application to exist already.
 */
package com.velmedex.project.mvp.model;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmedex.project.R;
import com.velmedex.project.base.BaseApplication;
import com.velmedex.project.base.BaseBean;
import com.velmedex.project.bean.AdTypeBean;
import com.velmedex.project.bean.CategoryBean;
import com.velmedex.project.bean.RecipeListBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Talks to the recipe server off the main thread and answers every CallBack on the main thread.
 */
public class CommentModel {
    private static CommentModel instant;
    private final String host = BaseApplication.getContext().getString(R.string.server_url);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    /**
     * Synchronized so two threads cannot each create an instance; every later call returns the
     * same one.
     */
    public static synchronized CommentModel getInstant() {
        if (instant == null) {
            instant = new CommentModel();
        }
        return instant;
    }

    /**
     * Parameters are URL-encoded and appended to host. Example: getRecipeList(1, "", "created",
     * "") requests recipes?pageNo=1&tags_id=&orderby=created&keyword=.
     */
    public void getRecipeList(int pageNo, String tags_id, String orderby, String keyword, CallBack callBack) {
        get("recipes?pageNo=" + pageNo + "&tags_id=" + Uri.encode(tags_id) + "&orderby=" + Uri.encode(orderby)
                + "&keyword=" + Uri.encode(keyword), new TypeToken<BaseBean<List<RecipeListBean>>>() {
        }.getType(), false, callBack);
    }

    public void getCategoryListTag(String tags_id, CallBack callBack) {
        get("categories?tags_id=" + Uri.encode(tags_id), new TypeToken<BaseBean<List<CategoryBean.NextListBeanX>>>() {
        }.getType(), false, callBack);
    }

    /**
     * Answers the AdTypeBean.Record of that type, or null where there is none.
     */
    public void getAdType(int type, CallBack callBack) {
        get("ad?type=" + type, new TypeToken<BaseBean<AdTypeBean.Record>>() {
        }.getType(), true, callBack);
    }

    /**
     * Answers the RecipeListBean of that id, with its text.
     */
    public void getRecipe(String id, CallBack callBack) {
        get("recipe?id=" + Uri.encode(id), new TypeToken<BaseBean<RecipeListBean>>() {
        }.getType(), true, callBack);
    }

    /**
     * recordOnly chooses what onSuccess receives: true hands over getRecordset() and false the
     * whole BaseBean, so each caller must cast to match the query it made.
     */
    private void get(final String path, final Type type, final boolean recordOnly, final CallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BaseBean<?> bean = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
                    // Ten seconds each for connecting and for reading; a timeout throws and ends
                    // in onFailure.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    bean = gson.fromJson(reader, type);
                    reader.close();
                } catch (Exception e) {
                    // No reply, or one that can't be read: bean stays null.
                }
                final BaseBean<?> reply = bean;
                // Callbacks are posted to the main looper, so they can touch views directly.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Three outcomes: no bean gives a fixed message, a bean with success false
                        // gives the server's msg, and otherwise onSuccess runs with isSuccess
                        // always true.
                        if (reply == null) {
                            callBack.onFailure("网络连接失败，请稍后重试");
                        } else if (!reply.isSuccess()) {
                            callBack.onFailure(reply.getMsg());
                        } else {
                            callBack.onSuccess(recordOnly ? reply.getRecordset() : reply, true, reply.getMsg());
                        }
                    }
                });
            }
        });
    }
}
