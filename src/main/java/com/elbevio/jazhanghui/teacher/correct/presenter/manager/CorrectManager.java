/*
 * Groups the string codes for correction media type, correction state, result and praise, plus the
 * recording-bubble sizes and time limit, into nested holder classes that are reached statically,
 * for example CorrectManager.State.STATE_FINISH.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

public class CorrectManager {
    /**
     * The codes are Strings, so compare them with equals, because == may miss a value built at
     * runtime.
     */
    public final class Type {
        private Type() {
        }

        public static final String TYPE_PICTURE = "1"; // 图片
        public static final String TYPE_VIDEO = "2"; // 视频
    }

    public final class State {
        private State() {
        }

        public static final String STATE_FINISH = "1"; // 批改完成
        public static final String STATE_CORRECTING = "2"; // 批改中
        public static final String STATE_OTHER_CORRECT = "3"; // 他人批改
    }

    public final class Result {
        private Result() {
        }

        public static final String RESULT_RIGHT = "1"; // 正确
        public static final String REULT_WRONG = "2"; // 错误
    }

    public final class Praise {
        public static final String NOT_PRAISE = "1"; // 一般
        public static final String YES_PRAISE = "2"; // 表扬
    }

    public final class Voice {
        private Voice() {
        }

        public static final int MIN_WIDTH = 90; // 录音最小宽度
        public static final int MAX_WIDTH = 210; // 录音最大宽度
        public static final int TIME_DURATION = 60; // 录音最长时间
    }
}
