/*
 * Plain holder for a hotfix patch record: version, MD5 signature, payload content, cache and
 * disk-log flags, and whether the patch was sent. Each of the six fields has a getter and a setter
 * that copy the value with no checks.
 */
package com.android.chunmian.agent.data;

/**
 * Json 实体（热修复）
 */
public class HotfixEntity {
    private String patch_version;//补丁版本号
    private String md5;//文件MD5签名
    private String content;//接口数据
    private boolean needCache;//是否用缓存
    /**
     * An int rather than a boolean, but the shown code gives no meaning to any particular value.
     */
    private int enableDiskLog;//是否开启磁盘日志

    public String getContent() {
        return content;
    }

    public int getEnableDiskLog() {
        return enableDiskLog;
    }

    public String getMd5() {
        return md5;
    }

    public String getPatch_version() {
        return patch_version;
    }

    /**
     * The accessor keeps the underscore field name, so it reads isIs_send and setIs_send.
     */
    public boolean isIs_send() {
        return is_send;
    }

    private boolean is_send;//patch是否已发送

    public boolean isNeedCache() {
        return needCache;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setEnableDiskLog(int enableDiskLog) {
        this.enableDiskLog = enableDiskLog;
    }

    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public void setPatch_version(String patch_version) {
        this.patch_version = patch_version;
    }
}
