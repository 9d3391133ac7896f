/*
 * Holds one recorded item from posture assessment, which may be a video or a picture, with plain
 * accessors.
 */
package com.torlevex.musen.android.bean;

/**
 * 姿态评估录制的视频或图片
 */
public class VideoContentListBean {

    private String vcrUuid; //主键
    /**
     * One field serves both kinds of item, and type tells which kind it is.
     */
    private String vcrVideo; //视频或图片地址
    private String vcrVideocover; //封面
    private String vcrPsContent; //内容
    /**
     * An unset type reads 0 and so counts as a picture; only 1 means video.
     */
    private int type; //1视频 其他图片

    public String getVcrUuid() {
        return vcrUuid;
    }

    public void setVcrUuid(String vcrUuid) {
        this.vcrUuid = vcrUuid;
    }

    public String getVcrVideo() {
        return vcrVideo;
    }

    public void setVcrVideo(String vcrVideo) {
        this.vcrVideo = vcrVideo;
    }

    public String getVcrVideocover() {
        return vcrVideocover;
    }

    public void setVcrVideocover(String vcrVideocover) {
        this.vcrVideocover = vcrVideocover;
    }

    public String getVcrPsContent() {
        return vcrPsContent;
    }

    public void setVcrPsContent(String vcrPsContent) {
        this.vcrPsContent = vcrPsContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
