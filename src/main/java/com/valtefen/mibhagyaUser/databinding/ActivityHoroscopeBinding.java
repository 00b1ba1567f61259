/*
 * Wraps the activity_horoscope layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing view tree to bind. Both routes end in bind, which looks up every
 * view id in a fixed order and passes the results to the private constructor. A binding is only
 * built when every id is found, so each public field is non-null from then on. A missing id ends
 * in a NullPointerException that names the first absent id, and the root view is kept privately
 * and returned by getRoot.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * Holds one reference per looked-up view of activity_horoscope plus the root. Instances are
 * created only through bind because the constructor is private, and the class is final, so no
 * subclass can build one another way.
 */
public final class ActivityHoroscopeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed RelativeLayout because bind casts the view it receives to
   * this type before calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with id R.id.Finance; like every public field here it is assigned once in the constructor
   * and never reassigned, so holding it is the same as holding the view found at bind time.
   */
  @NonNull
  public final TextView Finance;

  @NonNull
  public final ImageView aimage;

  @NonNull
  public final ImageView aqimage;

  /**
   * View with id R.id.aquarius, typed RelativeLayout so callers can use it without casting; if the
   * layout gives this id a different view class, bind throws ClassCastException when assigning the
   * lookup result.
   */
  @NonNull
  public final RelativeLayout aquarius;

  @NonNull
  public final TextView aqutext;

  @NonNull
  public final RelativeLayout aries;

  @NonNull
  public final TextView ariestext;

  @NonNull
  public final ImageView backofhoro;

  @NonNull
  public final ImageView caimage;

  @NonNull
  public final RelativeLayout cancer;

  @NonNull
  public final TextView cancertext;

  @NonNull
  public final RelativeLayout capricornus;

  @NonNull
  public final TextView captext;

  @NonNull
  public final ImageView cimage;

  @NonNull
  public final TextView clickhere;

  @NonNull
  public final RelativeLayout gemini;

  @NonNull
  public final TextView geminitext;

  @NonNull
  public final ImageView gimage;

  /**
   * lay1, lay2 and lay3 are the only LinearLayout fields; changing those elements in the layout to
   * another container class means changing these declarations, the constructor parameters and the
   * matching bind lookups together, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final RelativeLayout layofdescription;

  @NonNull
  public final RelativeLayout layoftop;

  @NonNull
  public final RelativeLayout layoutofbottom;

  @NonNull
  public final RelativeLayout layoutoflove;

  @NonNull
  public final RelativeLayout layoutofprofession;

  @NonNull
  public final RelativeLayout leo;

  @NonNull
  public final TextView leotext;

  @NonNull
  public final RelativeLayout libra;

  @NonNull
  public final TextView libratext;

  @NonNull
  public final ImageView liimage;

  @NonNull
  public final ImageView limage;

  @NonNull
  public final TextView love;

  @NonNull
  public final TextView luck;

  @NonNull
  public final TextView lucky;

  @NonNull
  public final TextView personal;

  @NonNull
  public final ImageView pimage;

  @NonNull
  public final RelativeLayout pisces;

  @NonNull
  public final TextView pistext;

  @NonNull
  public final TextView profession;

  @NonNull
  public final RelativeLayout sagittarius;

  @NonNull
  public final TextView sagtext;

  @NonNull
  public final ImageView saimage;

  @NonNull
  public final RelativeLayout scorpio;

  @NonNull
  public final TextView scorpiotext;

  @NonNull
  public final ImageView simage;

  @NonNull
  public final RelativeLayout taurus;

  @NonNull
  public final TextView taurustext;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView timage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ImageView vimage;

  @NonNull
  public final RelativeLayout virgo;

  @NonNull
  public final TextView virgotext;

  /**
   * Only stores its arguments; all lookup and null checking happen in bind, which is why the
   * constructor is private and every argument is already known to be non-null when it runs.
   */
  private ActivityHoroscopeBinding(@NonNull RelativeLayout rootView, @NonNull TextView Finance,
      @NonNull ImageView aimage, @NonNull ImageView aqimage, @NonNull RelativeLayout aquarius,
      @NonNull TextView aqutext, @NonNull RelativeLayout aries, @NonNull TextView ariestext,
      @NonNull ImageView backofhoro, @NonNull ImageView caimage, @NonNull RelativeLayout cancer,
      @NonNull TextView cancertext, @NonNull RelativeLayout capricornus, @NonNull TextView captext,
      @NonNull ImageView cimage, @NonNull TextView clickhere, @NonNull RelativeLayout gemini,
      @NonNull TextView geminitext, @NonNull ImageView gimage, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay3,
      @NonNull RelativeLayout layofdescription, @NonNull RelativeLayout layoftop,
      @NonNull RelativeLayout layoutofbottom, @NonNull RelativeLayout layoutoflove,
      @NonNull RelativeLayout layoutofprofession, @NonNull RelativeLayout leo,
      @NonNull TextView leotext, @NonNull RelativeLayout libra, @NonNull TextView libratext,
      @NonNull ImageView liimage, @NonNull ImageView limage, @NonNull TextView love,
      @NonNull TextView luck, @NonNull TextView lucky, @NonNull TextView personal,
      @NonNull ImageView pimage, @NonNull RelativeLayout pisces, @NonNull TextView pistext,
      @NonNull TextView profession, @NonNull RelativeLayout sagittarius, @NonNull TextView sagtext,
      @NonNull ImageView saimage, @NonNull RelativeLayout scorpio, @NonNull TextView scorpiotext,
      @NonNull ImageView simage, @NonNull RelativeLayout taurus, @NonNull TextView taurustext,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView timage,
      @NonNull TextView title, @NonNull TextView title2, @NonNull ImageView vimage,
      @NonNull RelativeLayout virgo, @NonNull TextView virgotext) {
    this.rootView = rootView;
    this.Finance = Finance;
    this.aimage = aimage;
    this.aqimage = aqimage;
    this.aquarius = aquarius;
    this.aqutext = aqutext;
    this.aries = aries;
    this.ariestext = ariestext;
    this.backofhoro = backofhoro;
    this.caimage = caimage;
    this.cancer = cancer;
    this.cancertext = cancertext;
    this.capricornus = capricornus;
    this.captext = captext;
    this.cimage = cimage;
    this.clickhere = clickhere;
    this.gemini = gemini;
    this.geminitext = geminitext;
    this.gimage = gimage;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.layofdescription = layofdescription;
    this.layoftop = layoftop;
    this.layoutofbottom = layoutofbottom;
    this.layoutoflove = layoutoflove;
    this.layoutofprofession = layoutofprofession;
    this.leo = leo;
    this.leotext = leotext;
    this.libra = libra;
    this.libratext = libratext;
    this.liimage = liimage;
    this.limage = limage;
    this.love = love;
    this.luck = luck;
    this.lucky = lucky;
    this.personal = personal;
    this.pimage = pimage;
    this.pisces = pisces;
    this.pistext = pistext;
    this.profession = profession;
    this.sagittarius = sagittarius;
    this.sagtext = sagtext;
    this.saimage = saimage;
    this.scorpio = scorpio;
    this.scorpiotext = scorpiotext;
    this.simage = simage;
    this.taurus = taurus;
    this.taurustext = taurustext;
    this.text1 = text1;
    this.text2 = text2;
    this.timage = timage;
    this.title = title;
    this.title2 = title2;
    this.vimage = vimage;
    this.virgo = virgo;
    this.virgotext = virgotext;
  }

  /**
   * Satisfies ViewBinding by returning the RelativeLayout passed to the constructor, which is the
   * same object that was handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for placing getRoot()
   * in a view hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_horoscope and binds it; parent may be null only when attachToParent is
   * false, because attaching calls parent.addView directly.
   */
  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout params; the explicit addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.activity_horoscope, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException before any
    // binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every field's id under rootView in declaration order; the generic findViewById casts
   * each result to the declared local type, so a view of the wrong class throws ClassCastException
   * rather than being skipped. The first null result jumps past the constructor call to the error
   * path.
   */
  @NonNull
  public static ActivityHoroscopeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order decides which id is reported: if both R.id.aries and R.id.leo were absent, the
    // aries check breaks first and the message names aries only, even though leo is missing too.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds exactly the id whose
      // lookup just failed; R.id.Finance is checked first.
      id = R.id.Finance;
      TextView Finance = rootView.findViewById(id);
      if (Finance == null) {
        break missingId;
      }

      id = R.id.aimage;
      ImageView aimage = rootView.findViewById(id);
      if (aimage == null) {
        break missingId;
      }

      id = R.id.aqimage;
      ImageView aqimage = rootView.findViewById(id);
      if (aqimage == null) {
        break missingId;
      }

      id = R.id.aquarius;
      RelativeLayout aquarius = rootView.findViewById(id);
      if (aquarius == null) {
        break missingId;
      }

      id = R.id.aqutext;
      TextView aqutext = rootView.findViewById(id);
      if (aqutext == null) {
        break missingId;
      }

      id = R.id.aries;
      RelativeLayout aries = rootView.findViewById(id);
      if (aries == null) {
        break missingId;
      }

      id = R.id.ariestext;
      TextView ariestext = rootView.findViewById(id);
      if (ariestext == null) {
        break missingId;
      }

      id = R.id.backofhoro;
      ImageView backofhoro = rootView.findViewById(id);
      if (backofhoro == null) {
        break missingId;
      }

      id = R.id.caimage;
      ImageView caimage = rootView.findViewById(id);
      if (caimage == null) {
        break missingId;
      }

      id = R.id.cancer;
      RelativeLayout cancer = rootView.findViewById(id);
      if (cancer == null) {
        break missingId;
      }

      id = R.id.cancertext;
      TextView cancertext = rootView.findViewById(id);
      if (cancertext == null) {
        break missingId;
      }

      id = R.id.capricornus;
      RelativeLayout capricornus = rootView.findViewById(id);
      if (capricornus == null) {
        break missingId;
      }

      id = R.id.captext;
      TextView captext = rootView.findViewById(id);
      if (captext == null) {
        break missingId;
      }

      id = R.id.cimage;
      ImageView cimage = rootView.findViewById(id);
      if (cimage == null) {
        break missingId;
      }

      id = R.id.clickhere;
      TextView clickhere = rootView.findViewById(id);
      if (clickhere == null) {
        break missingId;
      }

      id = R.id.gemini;
      RelativeLayout gemini = rootView.findViewById(id);
      if (gemini == null) {
        break missingId;
      }

      id = R.id.geminitext;
      TextView geminitext = rootView.findViewById(id);
      if (geminitext == null) {
        break missingId;
      }

      id = R.id.gimage;
      ImageView gimage = rootView.findViewById(id);
      if (gimage == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.layofdescription;
      RelativeLayout layofdescription = rootView.findViewById(id);
      if (layofdescription == null) {
        break missingId;
      }

      id = R.id.layoftop;
      RelativeLayout layoftop = rootView.findViewById(id);
      if (layoftop == null) {
        break missingId;
      }

      id = R.id.layoutofbottom;
      RelativeLayout layoutofbottom = rootView.findViewById(id);
      if (layoutofbottom == null) {
        break missingId;
      }

      id = R.id.layoutoflove;
      RelativeLayout layoutoflove = rootView.findViewById(id);
      if (layoutoflove == null) {
        break missingId;
      }

      id = R.id.layoutofprofession;
      RelativeLayout layoutofprofession = rootView.findViewById(id);
      if (layoutofprofession == null) {
        break missingId;
      }

      id = R.id.leo;
      RelativeLayout leo = rootView.findViewById(id);
      if (leo == null) {
        break missingId;
      }

      id = R.id.leotext;
      TextView leotext = rootView.findViewById(id);
      if (leotext == null) {
        break missingId;
      }

      id = R.id.libra;
      RelativeLayout libra = rootView.findViewById(id);
      if (libra == null) {
        break missingId;
      }

      id = R.id.libratext;
      TextView libratext = rootView.findViewById(id);
      if (libratext == null) {
        break missingId;
      }

      id = R.id.liimage;
      ImageView liimage = rootView.findViewById(id);
      if (liimage == null) {
        break missingId;
      }

      id = R.id.limage;
      ImageView limage = rootView.findViewById(id);
      if (limage == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = rootView.findViewById(id);
      if (love == null) {
        break missingId;
      }

      id = R.id.luck;
      TextView luck = rootView.findViewById(id);
      if (luck == null) {
        break missingId;
      }

      id = R.id.lucky;
      TextView lucky = rootView.findViewById(id);
      if (lucky == null) {
        break missingId;
      }

      id = R.id.personal;
      TextView personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.pimage;
      ImageView pimage = rootView.findViewById(id);
      if (pimage == null) {
        break missingId;
      }

      id = R.id.pisces;
      RelativeLayout pisces = rootView.findViewById(id);
      if (pisces == null) {
        break missingId;
      }

      id = R.id.pistext;
      TextView pistext = rootView.findViewById(id);
      if (pistext == null) {
        break missingId;
      }

      id = R.id.profession;
      TextView profession = rootView.findViewById(id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.sagittarius;
      RelativeLayout sagittarius = rootView.findViewById(id);
      if (sagittarius == null) {
        break missingId;
      }

      id = R.id.sagtext;
      TextView sagtext = rootView.findViewById(id);
      if (sagtext == null) {
        break missingId;
      }

      id = R.id.saimage;
      ImageView saimage = rootView.findViewById(id);
      if (saimage == null) {
        break missingId;
      }

      id = R.id.scorpio;
      RelativeLayout scorpio = rootView.findViewById(id);
      if (scorpio == null) {
        break missingId;
      }

      id = R.id.scorpiotext;
      TextView scorpiotext = rootView.findViewById(id);
      if (scorpiotext == null) {
        break missingId;
      }

      id = R.id.simage;
      ImageView simage = rootView.findViewById(id);
      if (simage == null) {
        break missingId;
      }

      id = R.id.taurus;
      RelativeLayout taurus = rootView.findViewById(id);
      if (taurus == null) {
        break missingId;
      }

      id = R.id.taurustext;
      TextView taurustext = rootView.findViewById(id);
      if (taurustext == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timage;
      ImageView timage = rootView.findViewById(id);
      if (timage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.vimage;
      ImageView vimage = rootView.findViewById(id);
      if (vimage == null) {
        break missingId;
      }

      id = R.id.virgo;
      RelativeLayout virgo = rootView.findViewById(id);
      if (virgo == null) {
        break missingId;
      }

      id = R.id.virgotext;
      TextView virgotext = rootView.findViewById(id);
      if (virgotext == null) {
        break missingId;
      }

      // Reached only after all 56 lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout, and the argument order must match the constructor's
      // parameters, since many neighbours share a type and a swap would still compile.
      return new ActivityHoroscopeBinding((RelativeLayout) rootView, Finance, aimage, aqimage,
          aquarius, aqutext, aries, ariestext, backofhoro, caimage, cancer, cancertext, capricornus,
          captext, cimage, clickhere, gemini, geminitext, gimage, lay1, lay2, lay3,
          layofdescription, layoftop, layoutofbottom, layoutoflove, layoutofprofession, leo, leotext,
          libra, libratext, liimage, limage, love, luck, lucky, personal, pimage, pisces, pistext,
          profession, sagittarius, sagtext, saimage, scorpio, scorpiotext, simage, taurus,
          taurustext, text1, text2, timage, title, title2, vimage, virgo, virgotext);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message shows a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field can exist; callers see the error at bind
    // time instead of a later null dereference when using a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
