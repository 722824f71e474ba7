package app.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.privolia.app.R;

import java.lang.reflect.Constructor;

import app.collection.hash.CardSurface;

import widget.AutoCompleteField;
import widget.ButtonView;
import widget.CheckBoxView;
import widget.TextFieldView;
import widget.ToggleView;

public class AppCompatViewInflater {
  /**
   * Constructor signature (Context, AttributeSet) that a view class must declare publicly to be
   * created here.
   */
  public static final Class[] constructorSignature =
      new Class[] {
        Context.class, AttributeSet.class
      };
  public static final int[] onClickAttrs = new int[] {android.R.attr.onClick};
  public static final int[] accessibilityHeadingAttrs = new int[] {android.R.attr.accessibilityHeading};
  public static final int[] accessibilityPaneTitleAttrs = new int[] {android.R.attr.accessibilityPaneTitle};
  public static final int[] screenReaderFocusableAttrs = new int[] {android.R.attr.screenReaderFocusable};
  public static final String[] widgetPackagePrefixes =
      new String[] {
          "android.widget.", "android.view.", "android.webkit."
      };
  /**
   * Constructors are cached by the unprefixed name and shared by all instances. A name first
   * resolved under one prefix is reused whatever prefix is passed later.
   */
  public static final CardSurface constructorCache;

  static {
    constructorCache = new CardSurface(0);
  }

  public final Object[] constructorArgs;

  public AppCompatViewInflater() {
    // Two slots for the Context and AttributeSet arguments. createView passes them as they stand.
    this.constructorArgs = new Object[2];
  }

  public TextFieldView createEditText(Context context, AttributeSet attrs) {
    return new TextFieldView(context, attrs);
  }

  public AutoCompleteField createAutoCompleteTextView(Context context, AttributeSet attrs) {
    return new AutoCompleteField(context, attrs, R.attr.autoCompleteTextViewStyle);
  }

  /**
   * Returns null on any failure, such as an unknown class, a class that is not a View, or a
   * missing constructor.
   */
  public final View createView(Context context, String name, String prefix) {
    CardSurface cache = constructorCache;
    Constructor constructor = (Constructor) cache.get(name);

    try {
      if (constructor == null) {
        String prefixedName = prefix != null ? prefix.concat(name) : name;
        // Loads the class without initializing it. Its static initializers run at the first
        // construction.
        constructor = Class.forName(prefixedName, false, context.getClassLoader())
            .asSubclass(View.class).getConstructor(constructorSignature);
        cache.put(name, constructor);
      }

      constructor.setAccessible(true);
      return (View) constructor.newInstance(this.constructorArgs);
    } catch (Exception e) {
      return null;
    }
  }

  public ButtonView createButton(Context context, AttributeSet attrs) {
    return new ButtonView(context, attrs, R.attr.buttonStyle);
  }

  public CheckBoxView createCheckBox(Context context, AttributeSet attrs) {
    return new CheckBoxView(context, attrs);
  }

  public ToggleView createToggleButton(Context context, AttributeSet attrs) {
      return new ToggleView(context, attrs);
  }
}
