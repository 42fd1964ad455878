/*
 * Reply shape for the ad query; its Record carries only a click URL.
 */
package com.velmedex.project.bean;

public class AdTypeBean {

    public static class Record {
        private String clickurl;

        public String getClickurl() {
            return clickurl;
        }
    }
}
