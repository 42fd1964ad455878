/*
 * Shapes of the category reply as Gson reads it: a category has a name and a list of sub-tags, and
 * each sub-tag has its own id and name.
 */
package com.velmedex.project.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean {

    /**
     * A category and its sub-tags.
     */
    public static class NextListBeanX implements Serializable {
        private String catename;
        private List<NextListBean> nextlist;

        public String getCatename() {
            return catename;
        }

        public List<NextListBean> getNextlist() {
            return nextlist;
        }

        /**
         * Serializable as well, since a whole category travels in an Intent extra together with
         * its sub-tags.
         */
        public static class NextListBean implements Serializable {
            private String tags_id;
            private String catename;

            public String getTags_id() {
                return tags_id;
            }

            public String getCatename() {
                return catename;
            }
        }
    }
}
