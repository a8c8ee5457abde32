package com.brimetia.exosimplify;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int fullscreenBackgroundColor = 2130969125;
		public static int fullscreenTextColor = 2130969126;
		public static int metaButtonBarButtonStyle = 2130969399;
		public static int metaButtonBarStyle = 2130969400;
		public static int mmActionbarBackground = 2130969408;

		private attr() {
		}
	}

	public static final class color {
		public static int app_new_color_dark_black = 2131099681;
		public static int app_new_color_light_black = 2131099682;
		public static int app_new_color_red = 2131099684;
		public static int app_new_color_text = 2131099685;

		private color() {
		}
	}

	public static final class drawable {
		public static int ic_fullscreen_close = 2131230953;
		public static int ic_fullscreen_open = 2131230954;
		public static int ic_pause = 2131230967;
		public static int ic_play = 2131230968;

		private drawable() {
		}
	}

	public static final class id {
		public static int exo_fullscreen_button = 2131362015;
		public static int exo_fullscreen_icon = 2131362016;
		public static int exo_play_pause = 2131362027;
		public static int ll_video_view_container = 2131362121;
		public static int styledPlayerView = 2131362363;

		private id() {
		}
	}

	public static final class layout {
		public static int activity_video_exo = 2131558435;
		public static int custom_control_view = 2131558439;

		private layout() {
		}
	}

	public static final class style {
		public static int ExoSimplify_Fullscreen = 2132017456;
		public static int ThemeOverlay_ExoSimplify_FullscreenContainer = 2132017836;
		public static int Widget_AppTheme_ActionBar_Fullscreen = 2132018016;

		private style() {
		}
	}

	public static final class styleable {
		public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
		public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
		public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
		public static int FullscreenAttrs_fullscreenTextColor = 1;
		public static int[] ButtonBarContainerTheme = {R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle};
		public static int[] FullscreenAttrs = {R.attr.fullscreenBackgroundColor, R.attr.fullscreenTextColor};

		private styleable() {
		}
	}
}
