package com.welmenia.media.jsbridge.webkit;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int loading_bg = 2131231024;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progressBar1 = 2131362828;

        private id() {
        }
    }

    public static final class layout {
        public static final int loading;

        static {
            loading = 2131558688;
        }

        private layout() {
        }
    }
}
