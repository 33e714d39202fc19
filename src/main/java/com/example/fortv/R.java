package com.example.fortv;

/** Application-specific resources for Fortv. */
public final class R {
    private R() {}

    /** Colour resources. */
    public static final class color {
        public static int black = 0x7f050021;
        public static int ic_launcher_background = 0x7f05006b;
        public static int white = 0x7f050312;

        private color() {}
    }

    /** Drawable resources. */
    public static final class drawable {
        public static int background_imagetv = 0x7f07007a;
        public static int bgqr = 0x7f07007b;
        public static int ic_launcher_background = 0x7f0700a8;
        public static int ic_launcher_foreground = 0x7f0700a9;
        public static int qrlogo = 0x7f0700fb;

        private drawable() {}
    }

    /** View IDs. */
    public static final class id {
        public static int instructionText = 0x7f0800e9;
        public static int passwordInput = 0x7f080163;
        public static int qrImageView = 0x7f08016f;
        public static int statusText = 0x7f0801b3;

        private id() {}
    }

    /** Layout resources. */
    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int device_admin_receiver = 0x7f0b002d;
        public static int dialog_password = 0x7f0b002e;

        private layout() {}
    }

    /** Launcher icon resources. */
    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {}
    }

    /** String resources. */
    public static final class string {
        /** Application name. */
        public static int app_name = 0x7f10001c;

        private string() {}
    }

    /** Theme resources. */
    public static final class style {
        public static int Base_Theme_Fortv = 0x7f110059;
        public static int Theme_Fortv = 0x7f110228;

        private style() {}
    }

    /** XML resources. */
    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int device_admin_receiver = 0x7f130002;

        private xml() {}
    }
}
