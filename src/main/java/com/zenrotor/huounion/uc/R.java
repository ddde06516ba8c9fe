package com.zenrotor.huounion.uc;

public final class R {
    private R(){}

    public static final class drawable{
        public static final int bg_loading_view = 2131034142;
        public static final int sdk_init_loading = 2131034161;

      private   drawable(){}
    }
    public static final class id
    {
        public static final int iv_icon = 2131099726;
        public static final int ll_content = 2131099727;
        public static final int tv_text = 2131099728;

        private id()
        {


        }
    }

    public static final class layout
    {
        public static final int loading_view = 2131230736;


        private layout()
        {

        }
    }

    public static final class string
    {
        public static final int app_name = 2131361792;


        private string()
        {


        }
    }

    public static final class xml
    {
        public static final int sdk_file_paths = 2131558402;


        private xml()
        {


        }
    }

}
