/*
 * Binds the views of the dashboard layout to typed, final fields so callers reach each widget
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required id under the root in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a built instance never holds a null view. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.mibhagyaUser.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Instances come only from bind, since the constructor is private. Each field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life. It fits the
 * ViewBinding contract, whose single required method is getRoot.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Holds the top view of the inflated layout, narrowed to RelativeLayout. The narrowing comes
   * from the cast in bind, so a root of any other type fails with a ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView all3;

  @NonNull
  public final RelativeLayout alllayout;

  @NonNull
  public final TextView alltext;

  /**
   * Typed as the CircleIndicator widget from the me.relex circleindicator library rather than a
   * platform class. The layout must therefore declare that same class under this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ImageView career;

  @NonNull
  public final RelativeLayout careerlayout;

  @NonNull
  public final TextView careertext;

  @NonNull
  public final TextView checkoffertext;

  @NonNull
  public final RelativeLayout dailyhoroscope;

  @NonNull
  public final LinearLayout dailylayout;

  @NonNull
  public final ImageView dashboardnotification;

  /**
   * Typed as TextView, so callers reach it only through the TextView API unless they cast it to a
   * subclass themselves.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final CardView freecalllayout;

  @NonNull
  public final ImageView health;

  @NonNull
  public final RelativeLayout healthlayout;

  @NonNull
  public final TextView healthtext;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final RelativeLayout heartlayout;

  @NonNull
  public final TextView hiname;

  @NonNull
  public final ImageView imFreeCallBanner;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ioffortunr;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutoffortune;

  @NonNull
  public final RelativeLayout layoutoftarot;

  @NonNull
  public final RelativeLayout layoutofwallet;

  @NonNull
  public final TextView lovetext;

  /**
   * Refers to the same object as rootView, not to a child view. bind assigns it from the root
   * itself instead of looking it up by id, so the two fields are always identical references.
   */
  @NonNull
  public final RelativeLayout maindashboard;

  @NonNull
  public final ImageView money;

  @NonNull
  public final RelativeLayout moneylayout2;

  @NonNull
  public final TextView moneytext;

  /**
   * Like the other fields, it is guaranteed non-null at construction time. Any showing or hiding
   * of it is left to the code that uses the binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ricon;

  @NonNull
  public final LinearLayout rlBanner;

  @NonNull
  public final RelativeLayout rlCareer;

  @NonNull
  public final LinearLayout rlCategories;

  @NonNull
  public final RelativeLayout rlExperts;

  @NonNull
  public final RelativeLayout rlHealthInvestmment;

  @NonNull
  public final RelativeLayout rlMoneyInvestmment;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchbg;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final RecyclerView rvCareerExperts;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvExperts;

  @NonNull
  public final RecyclerView rvHealthExperts;

  @NonNull
  public final RecyclerView rvHomepageBanner;

  @NonNull
  public final RecyclerView rvMoneyExperts;

  @NonNull
  public final RecyclerView rvOthers;

  @NonNull
  public final RelativeLayout topwallet;

  @NonNull
  public final TextView tvCareerExperts;

  @NonNull
  public final TextView tvCareerSeeAllExperts;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvExperts;

  @NonNull
  public final TextView tvHealthExperts;

  @NonNull
  public final TextView tvHealthSeeAllExperts;

  @NonNull
  public final TextView tvMoneyExperts;

  @NonNull
  public final TextView tvMoneySeeAllExperts;

  @NonNull
  public final TextView tvOtherExperts;

  @NonNull
  public final TextView tvOtherSeeAll;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvSeeAllExperts;

  @NonNull
  public final TextView tvWalletValue2;

  /**
   * A support-library ViewPager, which is distinct from ViewPager2. The view declared in the
   * layout must be this class or a subclass of it.
   */
  @NonNull
  public final ViewPager vpBanner;

  @NonNull
  public final RelativeLayout walletofdashboard;

  /**
   * Accepts the root followed by each looked-up view, in the same order that bind passes them.
   * Because several parameters share a type, such as the many RelativeLayout and TextView
   * arguments, swapping two of them still compiles but silently binds the wrong widget to a field.
   * Any reordering has to be made in both the parameter list and the call in bind at the same
   * time.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView all3,
      @NonNull RelativeLayout alllayout, @NonNull TextView alltext,
      @NonNull CircleIndicator bannerIndicator, @NonNull ImageView career,
      @NonNull RelativeLayout careerlayout, @NonNull TextView careertext,
      @NonNull TextView checkoffertext, @NonNull RelativeLayout dailyhoroscope,
      @NonNull LinearLayout dailylayout, @NonNull ImageView dashboardnotification,
      @NonNull TextView etSearch, @NonNull CardView freecalllayout, @NonNull ImageView health,
      @NonNull RelativeLayout healthlayout, @NonNull TextView healthtext, @NonNull ImageView heart,
      @NonNull RelativeLayout heartlayout, @NonNull TextView hiname,
      @NonNull ImageView imFreeCallBanner, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView ioffortunr, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutoffortune, @NonNull RelativeLayout layoutoftarot,
      @NonNull RelativeLayout layoutofwallet, @NonNull TextView lovetext,
      @NonNull RelativeLayout maindashboard, @NonNull ImageView money,
      @NonNull RelativeLayout moneylayout2, @NonNull TextView moneytext,
      @NonNull ProgressBar progressBar, @NonNull ImageView ricon, @NonNull LinearLayout rlBanner,
      @NonNull RelativeLayout rlCareer, @NonNull LinearLayout rlCategories,
      @NonNull RelativeLayout rlExperts, @NonNull RelativeLayout rlHealthInvestmment,
      @NonNull RelativeLayout rlMoneyInvestmment, @NonNull RelativeLayout rlOther,
      @NonNull LinearLayout rlRoot, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSearchbg, @NonNull RelativeLayout rlayout,
      @NonNull RecyclerView rvCareerExperts, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvExperts, @NonNull RecyclerView rvHealthExperts,
      @NonNull RecyclerView rvHomepageBanner, @NonNull RecyclerView rvMoneyExperts,
      @NonNull RecyclerView rvOthers, @NonNull RelativeLayout topwallet,
      @NonNull TextView tvCareerExperts, @NonNull TextView tvCareerSeeAllExperts,
      @NonNull TextView tvCategories, @NonNull TextView tvExperts, @NonNull TextView tvHealthExperts,
      @NonNull TextView tvHealthSeeAllExperts, @NonNull TextView tvMoneyExperts,
      @NonNull TextView tvMoneySeeAllExperts, @NonNull TextView tvOtherExperts,
      @NonNull TextView tvOtherSeeAll, @NonNull TextView tvSeeAll,
      @NonNull TextView tvSeeAllExperts, @NonNull TextView tvWalletValue2,
      @NonNull ViewPager vpBanner, @NonNull RelativeLayout walletofdashboard) {
    // Plain assignments with no checks of their own. The non-null promise on each field rests
    // entirely on bind having rejected every missing view before it reaches this constructor.
    this.rootView = rootView;
    this.all3 = all3;
    this.alllayout = alllayout;
    this.alltext = alltext;
    this.bannerIndicator = bannerIndicator;
    this.career = career;
    this.careerlayout = careerlayout;
    this.careertext = careertext;
    this.checkoffertext = checkoffertext;
    this.dailyhoroscope = dailyhoroscope;
    this.dailylayout = dailylayout;
    this.dashboardnotification = dashboardnotification;
    this.etSearch = etSearch;
    this.freecalllayout = freecalllayout;
    this.health = health;
    this.healthlayout = healthlayout;
    this.healthtext = healthtext;
    this.heart = heart;
    this.heartlayout = heartlayout;
    this.hiname = hiname;
    this.imFreeCallBanner = imFreeCallBanner;
    this.image1 = image1;
    this.image2 = image2;
    this.ioffortunr = ioffortunr;
    this.ivSearch = ivSearch;
    this.layoutoffortune = layoutoffortune;
    this.layoutoftarot = layoutoftarot;
    this.layoutofwallet = layoutofwallet;
    this.lovetext = lovetext;
    this.maindashboard = maindashboard;
    this.money = money;
    this.moneylayout2 = moneylayout2;
    this.moneytext = moneytext;
    this.progressBar = progressBar;
    this.ricon = ricon;
    this.rlBanner = rlBanner;
    this.rlCareer = rlCareer;
    this.rlCategories = rlCategories;
    this.rlExperts = rlExperts;
    this.rlHealthInvestmment = rlHealthInvestmment;
    this.rlMoneyInvestmment = rlMoneyInvestmment;
    this.rlOther = rlOther;
    this.rlRoot = rlRoot;
    this.rlSearch = rlSearch;
    this.rlSearchbg = rlSearchbg;
    this.rlayout = rlayout;
    this.rvCareerExperts = rvCareerExperts;
    this.rvCategories = rvCategories;
    this.rvExperts = rvExperts;
    this.rvHealthExperts = rvHealthExperts;
    this.rvHomepageBanner = rvHomepageBanner;
    this.rvMoneyExperts = rvMoneyExperts;
    this.rvOthers = rvOthers;
    this.topwallet = topwallet;
    this.tvCareerExperts = tvCareerExperts;
    this.tvCareerSeeAllExperts = tvCareerSeeAllExperts;
    this.tvCategories = tvCategories;
    this.tvExperts = tvExperts;
    this.tvHealthExperts = tvHealthExperts;
    this.tvHealthSeeAllExperts = tvHealthSeeAllExperts;
    this.tvMoneyExperts = tvMoneyExperts;
    this.tvMoneySeeAllExperts = tvMoneySeeAllExperts;
    this.tvOtherExperts = tvOtherExperts;
    this.tvOtherSeeAll = tvOtherSeeAll;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeAllExperts = tvSeeAllExperts;
    this.tvWalletValue2 = tvWalletValue2;
    this.vpBanner = vpBanner;
    this.walletofdashboard = walletofdashboard;
  }

  /**
   * Satisfies ViewBinding and returns the narrower RelativeLayout type, which is allowed because
   * Java return types are covariant. A fragment would typically return this view from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent and no attachment. As a result, the root's layout_
   * attributes are not resolved against any container until some code adds the root to a parent.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls addView on
   * the parent directly.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout params are generated from it, but always passes false
    // for attachment. Doing so makes the call return the layout root itself rather than the
    // parent, which bind needs because it casts that root. Attachment is then done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Adds the root at the end of the parent's children. Even so, the returned binding's getRoot
      // is the inflated root, never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by the inflate methods, as long as its tree contains
   * every required id and its top is a RelativeLayout. Each lookup goes through findViewById,
   * which searches the root and all its descendants. When an id is duplicated in the tree, the
   * view that search reaches first is the one that gets bound.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A labeled block is used so that any failed lookup can jump past the successful return with
    // break. After such a jump, id still holds the value that was just tried. For example, if
    // alltext is absent, the two earlier lookups succeed, id is set to R.id.alltext, the null
    // check breaks out, and the error names that id.
    missingId: {
      // Writes id before each findViewById call, so that on failure the variable names the view
      // that was being looked up at the moment of failure, not an earlier one.
      id = R.id.all3;
      // The generic findViewById infers ImageView from the assignment target. A view of another
      // class under this id therefore throws ClassCastException here instead of yielding null.
      ImageView all3 = rootView.findViewById(id);
      if (all3 == null) {
        break missingId;
      }

      id = R.id.alllayout;
      RelativeLayout alllayout = rootView.findViewById(id);
      if (alllayout == null) {
        break missingId;
      }

      id = R.id.alltext;
      TextView alltext = rootView.findViewById(id);
      if (alltext == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      CircleIndicator bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.career;
      ImageView career = rootView.findViewById(id);
      if (career == null) {
        break missingId;
      }

      id = R.id.careerlayout;
      RelativeLayout careerlayout = rootView.findViewById(id);
      if (careerlayout == null) {
        break missingId;
      }

      id = R.id.careertext;
      TextView careertext = rootView.findViewById(id);
      if (careertext == null) {
        break missingId;
      }

      id = R.id.checkoffertext;
      TextView checkoffertext = rootView.findViewById(id);
      if (checkoffertext == null) {
        break missingId;
      }

      id = R.id.dailyhoroscope;
      RelativeLayout dailyhoroscope = rootView.findViewById(id);
      if (dailyhoroscope == null) {
        break missingId;
      }

      id = R.id.dailylayout;
      LinearLayout dailylayout = rootView.findViewById(id);
      if (dailylayout == null) {
        break missingId;
      }

      id = R.id.dashboardnotification;
      ImageView dashboardnotification = rootView.findViewById(id);
      if (dashboardnotification == null) {
        break missingId;
      }

      // Declared as TextView, so a layout element that is an EditText or any other TextView
      // subclass is accepted by this lookup.
      id = R.id.etSearch;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.freecalllayout;
      CardView freecalllayout = rootView.findViewById(id);
      if (freecalllayout == null) {
        break missingId;
      }

      id = R.id.health;
      ImageView health = rootView.findViewById(id);
      if (health == null) {
        break missingId;
      }

      id = R.id.healthlayout;
      RelativeLayout healthlayout = rootView.findViewById(id);
      if (healthlayout == null) {
        break missingId;
      }

      id = R.id.healthtext;
      TextView healthtext = rootView.findViewById(id);
      if (healthtext == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heartlayout;
      RelativeLayout heartlayout = rootView.findViewById(id);
      if (heartlayout == null) {
        break missingId;
      }

      id = R.id.hiname;
      TextView hiname = rootView.findViewById(id);
      if (hiname == null) {
        break missingId;
      }

      id = R.id.imFreeCallBanner;
      ImageView imFreeCallBanner = rootView.findViewById(id);
      if (imFreeCallBanner == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ioffortunr;
      ImageView ioffortunr = rootView.findViewById(id);
      if (ioffortunr == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutoffortune;
      RelativeLayout layoutoffortune = rootView.findViewById(id);
      if (layoutoffortune == null) {
        break missingId;
      }

      id = R.id.layoutoftarot;
      RelativeLayout layoutoftarot = rootView.findViewById(id);
      if (layoutoftarot == null) {
        break missingId;
      }

      id = R.id.layoutofwallet;
      RelativeLayout layoutofwallet = rootView.findViewById(id);
      if (layoutofwallet == null) {
        break missingId;
      }

      id = R.id.lovetext;
      TextView lovetext = rootView.findViewById(id);
      if (lovetext == null) {
        break missingId;
      }

      // Uses the root itself instead of an id lookup, so no null check is needed and id keeps its
      // previous value. The cast throws ClassCastException when the root is not a RelativeLayout,
      // which means a wrong root type fails at this point even when every lookup before it
      // succeeded.
      RelativeLayout maindashboard = (RelativeLayout) rootView;

      id = R.id.money;
      ImageView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.moneylayout2;
      RelativeLayout moneylayout2 = rootView.findViewById(id);
      if (moneylayout2 == null) {
        break missingId;
      }

      id = R.id.moneytext;
      TextView moneytext = rootView.findViewById(id);
      if (moneytext == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ricon;
      ImageView ricon = rootView.findViewById(id);
      if (ricon == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      LinearLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rlCareer;
      RelativeLayout rlCareer = rootView.findViewById(id);
      if (rlCareer == null) {
        break missingId;
      }

      id = R.id.rlCategories;
      LinearLayout rlCategories = rootView.findViewById(id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rlExperts;
      RelativeLayout rlExperts = rootView.findViewById(id);
      if (rlExperts == null) {
        break missingId;
      }

      id = R.id.rlHealthInvestmment;
      RelativeLayout rlHealthInvestmment = rootView.findViewById(id);
      if (rlHealthInvestmment == null) {
        break missingId;
      }

      id = R.id.rlMoneyInvestmment;
      RelativeLayout rlMoneyInvestmment = rootView.findViewById(id);
      if (rlMoneyInvestmment == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      // The name rlRoot does not refer to the binding's root. It is an ordinary descendant found
      // by id, separate from rootView and maindashboard.
      id = R.id.rlRoot;
      LinearLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchbg;
      RelativeLayout rlSearchbg = rootView.findViewById(id);
      if (rlSearchbg == null) {
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = rootView.findViewById(id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.rvCareerExperts;
      RecyclerView rvCareerExperts = rootView.findViewById(id);
      if (rvCareerExperts == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvExperts;
      RecyclerView rvExperts = rootView.findViewById(id);
      if (rvExperts == null) {
        break missingId;
      }

      id = R.id.rvHealthExperts;
      RecyclerView rvHealthExperts = rootView.findViewById(id);
      if (rvHealthExperts == null) {
        break missingId;
      }

      // Banner content can be held both by this RecyclerView and by vpBanner further down. Each is
      // a separate required view, and each must be present in the tree.
      id = R.id.rvHomepageBanner;
      RecyclerView rvHomepageBanner = rootView.findViewById(id);
      if (rvHomepageBanner == null) {
        break missingId;
      }

      id = R.id.rvMoneyExperts;
      RecyclerView rvMoneyExperts = rootView.findViewById(id);
      if (rvMoneyExperts == null) {
        break missingId;
      }

      id = R.id.rvOthers;
      RecyclerView rvOthers = rootView.findViewById(id);
      if (rvOthers == null) {
        break missingId;
      }

      id = R.id.topwallet;
      RelativeLayout topwallet = rootView.findViewById(id);
      if (topwallet == null) {
        break missingId;
      }

      id = R.id.tvCareerExperts;
      TextView tvCareerExperts = rootView.findViewById(id);
      if (tvCareerExperts == null) {
        break missingId;
      }

      id = R.id.tvCareerSeeAllExperts;
      TextView tvCareerSeeAllExperts = rootView.findViewById(id);
      if (tvCareerSeeAllExperts == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = rootView.findViewById(id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvExperts;
      TextView tvExperts = rootView.findViewById(id);
      if (tvExperts == null) {
        break missingId;
      }

      id = R.id.tvHealthExperts;
      TextView tvHealthExperts = rootView.findViewById(id);
      if (tvHealthExperts == null) {
        break missingId;
      }

      id = R.id.tvHealthSeeAllExperts;
      TextView tvHealthSeeAllExperts = rootView.findViewById(id);
      if (tvHealthSeeAllExperts == null) {
        break missingId;
      }

      id = R.id.tvMoneyExperts;
      TextView tvMoneyExperts = rootView.findViewById(id);
      if (tvMoneyExperts == null) {
        break missingId;
      }

      id = R.id.tvMoneySeeAllExperts;
      TextView tvMoneySeeAllExperts = rootView.findViewById(id);
      if (tvMoneySeeAllExperts == null) {
        break missingId;
      }

      id = R.id.tvOtherExperts;
      TextView tvOtherExperts = rootView.findViewById(id);
      if (tvOtherExperts == null) {
        break missingId;
      }

      id = R.id.tvOtherSeeAll;
      TextView tvOtherSeeAll = rootView.findViewById(id);
      if (tvOtherSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSeeAllExperts;
      TextView tvSeeAllExperts = rootView.findViewById(id);
      if (tvSeeAllExperts == null) {
        break missingId;
      }

      id = R.id.tvWalletValue2;
      TextView tvWalletValue2 = rootView.findViewById(id);
      if (tvWalletValue2 == null) {
        break missingId;
      }

      // Among the last checks. A missing vpBanner still fails the whole bind, even though every
      // earlier lookup succeeded.
      id = R.id.vpBanner;
      ViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      id = R.id.walletofdashboard;
      RelativeLayout walletofdashboard = rootView.findViewById(id);
      if (walletofdashboard == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null. The first argument
      // casts rootView again, and that cast cannot fail here because maindashboard already cast
      // the same object successfully.
      return new FragmentDashboardBinding((RelativeLayout) rootView, all3, alllayout, alltext,
          bannerIndicator, career, careerlayout, careertext, checkoffertext, dailyhoroscope,
          dailylayout, dashboardnotification, etSearch, freecalllayout, health, healthlayout,
          healthtext, heart, heartlayout, hiname, imFreeCallBanner, image1, image2, ioffortunr,
          ivSearch, layoutoffortune, layoutoftarot, layoutofwallet, lovetext, maindashboard, money,
          moneylayout2, moneytext, progressBar, ricon, rlBanner, rlCareer, rlCategories, rlExperts,
          rlHealthInvestmment, rlMoneyInvestmment, rlOther, rlRoot, rlSearch, rlSearchbg, rlayout,
          rvCareerExperts, rvCategories, rvExperts, rvHealthExperts, rvHomepageBanner,
          rvMoneyExperts, rvOthers, topwallet, tvCareerExperts, tvCareerSeeAllExperts, tvCategories,
          tvExperts, tvHealthExperts, tvHealthSeeAllExperts, tvMoneyExperts, tvMoneySeeAllExperts,
          tvOtherExperts, tvOtherSeeAll, tvSeeAll, tvSeeAllExperts, tvWalletValue2, vpBanner,
          walletofdashboard);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry form, for example com.valtefen.mibhagyaUser:id/alltext, so the message
    // shows which view was missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as a NullPointerException carrying the resource name. Callers cannot
    // tell a missing view from other null errors by exception type, only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
