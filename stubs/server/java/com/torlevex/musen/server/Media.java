// Part of the backend stand-in (the real backend can't be had): photo and video uploads, served back under /files/.
package com.torlevex.musen.server;

final class Media {

    static void register(Backend b) {
        b.api("UpLoadPic", (form, files) -> store(b, form.get("upload"), files.get("upload"), ".jpg"));
        b.api("UpLoadVideo", (form, files) -> store(b, form.get("uploadvideo"), files.get("uploadvideo"), ".mp4"));
    }

    /** Keeps the file under a fresh name with its own extension and answers the URL it is served at. */
    private static String store(Backend b, String filename, byte[] bytes, String fallback) throws Backend.Fail {
        if (bytes == null || bytes.length == 0) throw new Backend.Fail("40004", "没有收到文件");
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String ext = dot < 0 ? fallback : filename.substring(dot).toLowerCase();
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = fallback;
        return b.saveFile(b.newId() + ext, bytes);
    }
}
