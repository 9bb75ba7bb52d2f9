/*
 * Holds an image-upload result: file name, size, path and url, all read through getters.
 */
package com.android.chunmian.agent.data;

/**
 * Json 实体
 */
public class UploadImgResultEntity {
    /**
     * 文件名
     */
    private String file_name;
    /**
     * UploadImageCallback passes this value to the page as a quoted string.
     */
    private int file_size;
    private String file_path;

    public String getUrl() {
        return url;
    }

    private String url;

    public int getFile_size() {
        return file_size;
    }


    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }


}
