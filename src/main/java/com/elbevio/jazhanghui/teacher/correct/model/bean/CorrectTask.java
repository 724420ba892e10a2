/*
 * One correction item. It is read from the server and sent back by the picture and video upload
 * supports. Every server field is a String, and the upload code decides which form parts to send
 * by testing uniqueId, correctResult, score, voiceAddress, voiceDuration, paintPath and isPraise
 * for emptiness.
 */
package com.elbevio.jazhanghui.teacher.correct.model.bean;

import java.io.Serializable;

public class CorrectTask implements Serializable {

    public String uniqueId;

    public String levelName;

    public String levelQuesionNumber;

    public String type;

    public String state;

    public String correctResult;

    public String score;

    public String voiceAddress;

    public String isPraise;

    public String mediaAddress;

    public String analysisUrl;

    public String voiceDuration;

    public String picturePath;

    public String pictureUploading;

    public String paintPath;

    /**
     * position and size are transient, so Java serialization skips them, and a default Gson setup
     * also leaves them out. After parsing they are zero until code sets them in memory.
     */
    public transient int position;

    public transient int size;

    @Override
    public String toString() {
        return "CorrectTask{" +
                "uniqueId='" + uniqueId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelQuesionNumber='" + levelQuesionNumber + '\'' +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", correctResult='" + correctResult + '\'' +
                ", score='" + score + '\'' +
                ", voiceAddress='" + voiceAddress + '\'' +
                ", isPraise='" + isPraise + '\'' +
                ", mediaAddress='" + mediaAddress + '\'' +
                ", analysisUrl='" + analysisUrl + '\'' +
                ", voiceDuration='" + voiceDuration + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", pictureUploading='" + pictureUploading + '\'' +
                ", paintPath='" + paintPath + '\'' +
                ", position=" + position +
                ", size=" + size +
                '}';
    }
}
