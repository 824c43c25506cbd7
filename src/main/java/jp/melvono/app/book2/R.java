package jp.melvono.app.book2;

/** 自動生成クラス */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
    	public static final int button_back=0x7f020000;
    	public static final int icon=0x7f020001;
    	public static final int icon2=0x7f020002;
    	public static final int listview_image=0x7f020003;
    	public static final int top_image=0x7f020004;
    }
    public static final class id {
    	public static final int ScrollView01=0x7f050003;
    	public static final int admob=0x7f050006;
    	public static final int btnBack=0x7f050002;
    	public static final int imageView1=0x7f050000;
    	public static final int lblContent=0x7f050005;
    	public static final int lblTitle=0x7f050004;
    	public static final int listview=0x7f050001;
    	public static final int row_textview1=0x7f050007;
    }
    public static final class layout {
    	public static final int main=0x7f030000;
    	public static final int row=0x7f030001;
    }
    public static final class string {
    	public static final int app_name=0x7f040000;
    }
}
