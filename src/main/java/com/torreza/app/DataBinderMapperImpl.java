/*
 * Maps this module's layout resource ids to their binding classes for the androidx data binding
 * library, and maps back from view tags and binding-variable ids. A static SparseIntArray turns
 * each R.layout id into a small private index. getDataBinder switches on that index, checks that
 * the root view's tag names the same layout, and constructs the matching binding. getLayoutId
 * reads a reverse table from tag string to R.layout id, and convertBrIdToString reads a table of
 * variable names. collectDependencies supplies the mappers of other modules, and the two lookup
 * tables and the switch must list the same layouts to stay in agreement.
 */
package com.torreza.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreza.app.databinding.ActivityAboutBinding;
import com.torreza.app.databinding.AdapterNatureHistoryBinding;
import com.torreza.app.databinding.AdapterNatureHomeBinding;
import com.torreza.app.databinding.DialogAgreementBinding;
import com.torreza.app.databinding.DialogDeleteBinding;
import com.torreza.app.databinding.DialogLoadingNatureBinding;
import com.torreza.app.databinding.DialogRestrictBinding;
import com.torreza.app.databinding.EffectActivityBinding;
import com.torreza.app.databinding.FragmentHomeBinding;
import com.torreza.app.databinding.FragmentMyBinding;
import com.torreza.app.databinding.FragmentNatureHistoryBinding;
import com.torreza.app.databinding.FragmentNatureHomeBinding;
import com.torreza.app.databinding.EffectResultPlayBindingImpl;
import com.torreza.app.databinding.MainActivityBindingImpl;
import com.torreza.app.databinding.NatureMainBindingImpl;
import com.torreza.app.databinding.NatureWritingBindingImpl;
import com.torreza.app.databinding.PayBindingImpl;
import com.torreza.app.databinding.PushBindingImpl;
import com.torreza.app.databinding.SplashContentBinding;
import com.torreza.app.databinding.WebBinding;
import com.torreza.app.databinding.EffectItemDetailBinding;
import com.torreza.app.databinding.HomeItemBindingImpl;
import com.torreza.app.databinding.ModelItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes, one per layout, numbered 1 to 23 and used only as switch labels inside
   * getDataBinder. Each must be positive and distinct, because a miss in INTERNAL_LAYOUT_ID_LOOKUP
   * yields 0, and 0 is read as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYEFFECT = 2;

  private static final int LAYOUT_ACTIVITYEFFECTRESULT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNATUREMAIN = 5;

  private static final int LAYOUT_ACTIVITYNATUREWRITING = 6;

  private static final int LAYOUT_ACTIVITYPAY = 7;

  private static final int LAYOUT_ACTIVITYPUSH = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  private static final int LAYOUT_ADAPTEREFFECTITEM = 11;

  private static final int LAYOUT_ADAPTERHOME = 12;

  private static final int LAYOUT_ADAPTERMY = 13;

  private static final int LAYOUT_ADAPTERNATUREHISTORY = 14;

  private static final int LAYOUT_ADAPTERNATUREHOME = 15;

  private static final int LAYOUT_DIALOGAGREEMENT = 16;

  private static final int LAYOUT_DIALOGDELETE = 17;

  private static final int LAYOUT_DIALOGLOADINGNATURE = 18;

  private static final int LAYOUT_DIALOGRESTRICT = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTMY = 21;

  private static final int LAYOUT_FRAGMENTNATUREHISTORY = 22;

  private static final int LAYOUT_FRAGMENTNATUREHOME = 23;

  /**
   * Keyed by R.layout id and valued by the index constants above; the initial capacity of 23
   * matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once, when the class is initialised. A layout added here also needs a case in the
    // single-view getDataBinder and an entry in InnerLayoutIdLookup; without the case,
    // getDataBinder falls out of the switch and returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_effect, LAYOUT_ACTIVITYEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_effect_result, LAYOUT_ACTIVITYEFFECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_nature_main, LAYOUT_ACTIVITYNATUREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_nature_writing, LAYOUT_ACTIVITYNATUREWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.adapter_effect_item, LAYOUT_ADAPTEREFFECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.adapter_home, LAYOUT_ADAPTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.adapter_my, LAYOUT_ADAPTERMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.adapter_nature_history, LAYOUT_ADAPTERNATUREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.adapter_nature_home, LAYOUT_ADAPTERNATUREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.dialog_loading_nature, LAYOUT_DIALOGLOADINGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.dialog_restrict, LAYOUT_DIALOGRESTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.fragment_nature_history, LAYOUT_FRAGMENTNATUREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torreza.app.R.layout.fragment_nature_home, LAYOUT_FRAGMENTNATUREHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so any layout outside this table
    // maps to 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a null tag fails with a RuntimeException for every
      // known layout, whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: inflating R.layout.activity_pay gives index 7, the LAYOUT_ACTIVITYPAY case, which
      // accepts only the tag "layout/activity_pay_0" and returns a PayBindingImpl. Any other
      // non-null tag on that view throws IllegalArgumentException naming activity_pay and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw below instead of causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECT: {
          if ("layout/activity_effect_0".equals(tag)) {
            // The binding class for activity_effect is EffectActivityBinding, whose name does not
            // follow the layout name.
            return new EffectActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECTRESULT: {
          if ("layout/activity_effect_result_0".equals(tag)) {
            return new EffectResultPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREMAIN: {
          if ("layout/activity_nature_main_0".equals(tag)) {
            return new NatureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATUREWRITING: {
          if ("layout/activity_nature_writing_0".equals(tag)) {
            return new NatureWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nature_writing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new PayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSH: {
          if ("layout/activity_push_0".equals(tag)) {
            return new PushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // activity_splash is bound by SplashContentBinding, so the class cannot be found by
            // deriving its name from the layout.
            return new SplashContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREFFECTITEM: {
          if ("layout/adapter_effect_item_0".equals(tag)) {
            // adapter_effect_item is bound by EffectItemDetailBinding rather than a class named
            // after the layout.
            return new EffectItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_effect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOME: {
          if ("layout/adapter_home_0".equals(tag)) {
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMY: {
          if ("layout/adapter_my_0".equals(tag)) {
            // adapter_my is bound by ModelItemBinding; the names on the two sides do not match.
            return new ModelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNATUREHISTORY: {
          if ("layout/adapter_nature_history_0".equals(tag)) {
            return new AdapterNatureHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nature_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNATUREHOME: {
          if ("layout/adapter_nature_home_0".equals(tag)) {
            return new AdapterNatureHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_nature_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGNATURE: {
          if ("layout/dialog_loading_nature_0".equals(tag)) {
            return new DialogLoadingNatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_nature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTRICT: {
          if ("layout/dialog_restrict_0".equals(tag)) {
            return new DialogRestrictBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restrict is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREHISTORY: {
          if ("layout/fragment_nature_history_0".equals(tag)) {
            return new FragmentNatureHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNATUREHOME: {
          if ("layout/fragment_nature_home_0".equals(tag)) {
            return new FragmentNatureHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nature_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layoutId absent from the lookup table, and also for an index with no matching
    // case; null tells the caller this mapper has no binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for being null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whatever the layout id, this overload returns null unless the first view's tag is null, in
    // which case it throws. None of this module's layouts is constructed from a view array here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the value used for "no layout".
    if (tag == null) {
      return 0;
    }
    // The map returns null for a missing key, and that null is turned into 0 here rather than
    // being unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 are not in InnerBrLookup, so SparseArray.get returns null for them, and
    // that null is passed straight through to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call builds new mapper instances rather
    // than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zaldelix.base.DataBinderMapperImpl());
    result.add(new com.jxzy.task.DataBinderMapperImpl());
    result.add(new com.tortazo.databinding.DataBinderMapperImpl());
    result.add(new com.tortazo.game.DataBinderMapperImpl());
    result.add(new com.tortazo.image.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a static nested class, so Java initialises the table only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and ids 1 to 4 are the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "fragment");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each key is the exact tag string that
   * getDataBinder expects for the layout it maps to. The strings here and in the switch must
   * change together, or getLayoutId and getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_about_0", com.torreza.app.R.layout.activity_about);
      sKeys.put("layout/activity_effect_0", com.torreza.app.R.layout.activity_effect);
      sKeys.put("layout/activity_effect_result_0", com.torreza.app.R.layout.activity_effect_result);
      sKeys.put("layout/activity_main_0", com.torreza.app.R.layout.activity_main);
      sKeys.put("layout/activity_nature_main_0", com.torreza.app.R.layout.activity_nature_main);
      sKeys.put("layout/activity_nature_writing_0", com.torreza.app.R.layout.activity_nature_writing);
      sKeys.put("layout/activity_pay_0", com.torreza.app.R.layout.activity_pay);
      sKeys.put("layout/activity_push_0", com.torreza.app.R.layout.activity_push);
      sKeys.put("layout/activity_splash_0", com.torreza.app.R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", com.torreza.app.R.layout.activity_web);
      sKeys.put("layout/adapter_effect_item_0", com.torreza.app.R.layout.adapter_effect_item);
      sKeys.put("layout/adapter_home_0", com.torreza.app.R.layout.adapter_home);
      sKeys.put("layout/adapter_my_0", com.torreza.app.R.layout.adapter_my);
      sKeys.put("layout/adapter_nature_history_0", com.torreza.app.R.layout.adapter_nature_history);
      sKeys.put("layout/adapter_nature_home_0", com.torreza.app.R.layout.adapter_nature_home);
      sKeys.put("layout/dialog_agreement_0", com.torreza.app.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_delete_0", com.torreza.app.R.layout.dialog_delete);
      sKeys.put("layout/dialog_loading_nature_0", com.torreza.app.R.layout.dialog_loading_nature);
      sKeys.put("layout/dialog_restrict_0", com.torreza.app.R.layout.dialog_restrict);
      sKeys.put("layout/fragment_home_0", com.torreza.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.torreza.app.R.layout.fragment_my);
      sKeys.put("layout/fragment_nature_history_0", com.torreza.app.R.layout.fragment_nature_history);
      sKeys.put("layout/fragment_nature_home_0", com.torreza.app.R.layout.fragment_nature_home);
    }
  }
}
