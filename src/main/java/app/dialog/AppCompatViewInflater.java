/*
 * Creates views for layout inflation: fixed AppCompat widget types through small factory methods,
 * and any other View class by name through reflection. Constructors found by reflection are cached
 * in a static map shared by all instances, keyed by the bare view name. The attribute arrays and
 * package prefixes are constants for style reads and name lookups.
 */
package app.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.privolia.app.R;

import java.lang.reflect.Constructor;

import androidx.collection.SimpleArrayMap;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatToggleButton;

public class AppCompatViewInflater {
  /**
   * Only a View constructor taking (Context, AttributeSet) is accepted by createView.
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
   * Static, so one lookup per name serves every inflater in the process; SimpleArrayMap is not
   * synchronized.
   */
  public static final SimpleArrayMap constructorCache;

  static {
    constructorCache = new SimpleArrayMap(0);
  }

  public final Object[] constructorArgs;

  public AppCompatViewInflater() {
    // Two slots matching constructorSignature; createView passes this array as the constructor
    // arguments.
    this.constructorArgs = new Object[2];
  }

  public AppCompatEditText createEditText(Context context, AttributeSet attrs) {
    return new AppCompatEditText(context, attrs);
  }

  public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
    return new AppCompatAutoCompleteTextView(context, attrs, R.attr.autoCompleteTextViewStyle);
  }

  /**
   * A null prefix uses name as the full class name. For example, name "WebView" with prefix
   * "android.webkit." loads android.webkit.WebView. A missing class, a non-View class or a missing
   * constructor all end in null rather than an exception.
   */
  public final View createView(Context context, String name, String prefix) {
    SimpleArrayMap cache = constructorCache;
    Constructor constructor = (Constructor) cache.get(name);

    try {
      if (constructor == null) {
        String prefixedName = prefix != null ? prefix.concat(name) : name;
        // initialize is false, so the class's static initializer waits until the first instance is
        // made.
        constructor = Class.forName(prefixedName, false, context.getClassLoader())
            .asSubclass(View.class).getConstructor(constructorSignature);
        // The key is name without the prefix, so once a name is cached, later calls reuse that
        // constructor whatever prefix they pass.
        cache.put(name, constructor);
      }

      constructor.setAccessible(true);
      return (View) constructor.newInstance(this.constructorArgs);
    } catch (Exception e) {
      return null;
    }
  }

  public AppCompatButton createButton(Context context, AttributeSet attrs) {
    // Passes the buttonStyle theme attribute as the default style.
    return new AppCompatButton(context, attrs, R.attr.buttonStyle);
  }

  public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
    return new AppCompatCheckBox(context, attrs);
  }

  public AppCompatToggleButton createToggleButton(Context context, AttributeSet attrs) {
      return new AppCompatToggleButton(context, attrs);
  }
}
