/*
 * Implements ReaderPref over a private SharedPreferences file named ReaderPref. Each getter
 * returns a typed field bound to one key and its default. The nested editor exposes matching
 * fields for the same keys, and writes are chained on the editor that edit() returns. Reads and
 * writes share only the key strings, so each getter key and its editor key must stay identical.
 */
package cn.mivolix.xs.pref;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class ReaderPref_ extends SharedPreferencesHelper {
  public ReaderPref_(Context context) {
    // Mode 0 is MODE_PRIVATE. The name must stay ReaderPref so that values already stored are
    // still found.
    super(context.getSharedPreferences("ReaderPref", 0));
  }

  public ReaderPrefEditor_ edit() {
    // Each call wraps the same preferences in a new editor; its changes are not visible to the
    // getters until they are applied.
    return new ReaderPrefEditor_(getSharedPreferences());
  }

  public IntPrefField getReaderTextSize() {
    return intField("readerTextSize", 20);
  }

  public StringPrefField getReaderTextType() {
    // This default must match the DefaultString in ReaderPref; change both together.
    return stringField("readerTextType", "系统默认");
  }

  public IntPrefField getReaderBgColor() {
    // 0 is the implicit default because ReaderPref gives no annotation for this getter.
    return intField("readerBgColor", 0);
  }

  public IntPrefField getReaderMode() {
    return intField("readerMode", 1);
  }

  public BooleanPrefField isFirstReader() {
    // This key keeps the is prefix, while the boolean keys further down drop it, so its editor
    // must use isFirstReader as well.
    return booleanField("isFirstReader", true);
  }

  public IntPrefField getReaderBright() {
    return intField("readerBright", 0);
  }

  public IntPrefField getReaderAnimation() {
    return intField("readerAnimation", 2);
  }

  public IntPrefField getSpaceVertical() {
    return intField("spaceVertical", 12);
  }

  /**
   * 当前页面方向, 横屏或者竖屏
   */
  public IntPrefField getPageOrientation() {
    // 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, the default declared in ReaderPref.
    return intField("pageOrientation", 1);
  }

  /**
   * 状态栏高度
   */
  public IntPrefField getStatusBarHeight() {
    return intField("statusBarHeight", 0);
  }

  public LongPrefField getAdSearchPosLastTime() {
    // -1 is returned while nothing is stored, unlike the 0L default of the local-book and
    // reading-bottom timestamps.
    return longField("adSearchPosLastTime", -1L);
  }

  public LongPrefField getAdMybookPosLastTime() {
    return longField("adMybookPosLastTime", -1L);
  }

  public LongPrefField getAdDetailPosLastTime() {
    return longField("adDetailPosLastTime", -1L);
  }

  public LongPrefField getAdLocalBookPosLastTime() {
    return longField("adLocalBookPosLastTime", 0L);
  }

  public LongPrefField getAdReadingBottomLastTime() {
    // The key string differs from the getter name, and the editor below uses the same string.
    // Changing only one side breaks the pairing. Changing both loses the values already saved.
    return longField("adReadingBottoomLastTime", 0L);
  }

  /**
   * 阅读器一些设置
   */
  public LongPrefField getReadOptionScreenOffTime() {
    return longField("readOptionScreenOffTime", -1L);
  }

  public BooleanPrefField isReadIsFullScreen() {
    // The key drops the is prefix of the getter; readIsFullScreenEditor writes the same key.
    return booleanField("readIsFullScreen", true);
  }

  public BooleanPrefField isReadIsVolumn() {
    return booleanField("readIsVolumn", true);
  }

  public BooleanPrefField isReadIsAutoRead() {
    return booleanField("readIsAutoRead", false);
  }

  /**
   * 自动翻页速度
   */
  public IntPrefField getReadAutoSpeed() {
    // Defaults to 5 when unset, matching the DefaultInt in ReaderPref.
    return intField("readAutoSpeed", 5);
  }

  /**
   * Each editor field binds one key and returns this editor, so several puts can be chained before
   * the changes are committed.
   */
  public static final class ReaderPrefEditor_ extends EditorHelper<ReaderPrefEditor_> {
    ReaderPrefEditor_(SharedPreferences sharedPreferences_) {
      super(sharedPreferences_);
    }

    public IntPrefEditorField<ReaderPrefEditor_> readerTextSizeEditor() {
      return intField("readerTextSize");
    }

    public StringPrefEditorField<ReaderPrefEditor_> readerTextTypeEditor() {
      return stringField("readerTextType");
    }

    public IntPrefEditorField<ReaderPrefEditor_> readerBgColorEditor() {
      return intField("readerBgColor");
    }

    public IntPrefEditorField<ReaderPrefEditor_> readerModeEditor() {
      return intField("readerMode");
    }

    public BooleanPrefEditorField<ReaderPrefEditor_> isFirstReaderEditor() {
      // Keeps the isFirstReader key that the matching getter reads.
      return booleanField("isFirstReader");
    }

    public IntPrefEditorField<ReaderPrefEditor_> readerBrightEditor() {
      return intField("readerBright");
    }

    public IntPrefEditorField<ReaderPrefEditor_> readerAnimationEditor() {
      return intField("readerAnimation");
    }

    public IntPrefEditorField<ReaderPrefEditor_> spaceVerticalEditor() {
      return intField("spaceVertical");
    }

    public IntPrefEditorField<ReaderPrefEditor_> pageOrientationEditor() {
      return intField("pageOrientation");
    }

    public IntPrefEditorField<ReaderPrefEditor_> statusBarHeightEditor() {
      return intField("statusBarHeight");
    }

    public LongPrefEditorField<ReaderPrefEditor_> adSearchPosLastTimeEditor() {
      return longField("adSearchPosLastTime");
    }

    public LongPrefEditorField<ReaderPrefEditor_> adMybookPosLastTimeEditor() {
      return longField("adMybookPosLastTime");
    }

    public LongPrefEditorField<ReaderPrefEditor_> adDetailPosLastTimeEditor() {
      return longField("adDetailPosLastTime");
    }

    public LongPrefEditorField<ReaderPrefEditor_> adLocalBookPosLastTimeEditor(
        ) {
      return longField("adLocalBookPosLastTime");
    }

    public LongPrefEditorField<ReaderPrefEditor_> adReadingBottomLastTimeEditor(
        ) {
      // Uses the same key string as getAdReadingBottomLastTime, so values written here are what
      // that getter reads back.
      return longField("adReadingBottoomLastTime");
    }

    public LongPrefEditorField<ReaderPrefEditor_> readOptionScreenOffTimeEditor(
        ) {
      return longField("readOptionScreenOffTime");
    }

    public BooleanPrefEditorField<ReaderPrefEditor_> readIsFullScreenEditor() {
      return booleanField("readIsFullScreen");
    }

    public BooleanPrefEditorField<ReaderPrefEditor_> readIsVolumnEditor() {
      return booleanField("readIsVolumn");
    }

    public BooleanPrefEditorField<ReaderPrefEditor_> readIsAutoReadEditor() {
      return booleanField("readIsAutoRead");
    }

    public IntPrefEditorField<ReaderPrefEditor_> readAutoSpeedEditor() {
      return intField("readAutoSpeed");
    }
  }
}
