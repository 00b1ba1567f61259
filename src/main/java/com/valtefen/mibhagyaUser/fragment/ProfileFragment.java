/*
 * Shows the signed-in user's profile and links to other screens. The view is inflated through data
 * binding. getFont sets typefaces and prepares the image loader. setData then fills the name,
 * email, phone and picture from values read through CommonMethod, or shows "Guest User" when the
 * stored token is empty. The order matters: getFont assigns imageLoader and initialises the loader
 * singleton, and setData uses it to display the profile picture. Each click listener only starts
 * an activity and passes no extras.
 */
package com.valtefen.mibhagyaUser.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.AboutMibhagyaActivity;
import com.valtefen.mibhagyaUser.activity.CounsellerConnectedActivity;
import com.valtefen.mibhagyaUser.activity.EditProfileActivity;
import com.valtefen.mibhagyaUser.activity.HelpAndSupportActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.databinding.FragmentHome2Binding;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ProfileFragment extends Fragment {

    private FragmentHome2Binding binding;
    /**
     * Assigned from the library singleton in getFont, so it is null until getFont has run; setData
     * reads it.
     */
    protected ImageLoader imageLoader;
    /**
     * Built in getFont: the person_img placeholder is used while loading, for an empty URI and on
     * failure, with memory and disk caching and RGB_565 bitmaps.
     */
    DisplayImageOptions options;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // The binding must be assigned before getFont and setData, since both write straight into
        // its views.
        binding = DataBindingUtil.inflate(mInflater, R.layout.fragment_home2, container, false);
        // getFont must come before setData because it also assigns imageLoader and initialises
        // ImageLoader, which setData needs for the profile picture.
        getFont();
        setData();
        // pencil, flEdit and llProfile all open EditProfileActivity, so the same screen has three
        // touch targets.
        binding.pencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);
            }
        });
        binding.helpsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpAndSupportActivity.class);
                startActivity(intent);
            }
        });
        binding.llabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AboutMibhagyaActivity.class);
                startActivity(intent);
            }
        });
        binding.flEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);
            }
        });
        binding.rlWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });
        binding.llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);
            }
        });
        binding.llCounsellers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CounsellerConnectedActivity.class);
                startActivity(intent);
            }
        });
        // Nothing here waits on a request before showing data; the profile picture supplies its
        // own placeholder while it loads.
        binding.progressBar.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Title-cases both names, e.g. a stored first name "sAM" becomes "Sam". An empty last name
     * stays empty, so the displayed name is "Sam " with a trailing space. Any exception is caught
     * and printed, leaving the remaining fields as the layout set them.
     */
    private void setData() {

        try {

            if (!CommonMethod.getToken(getActivity()).equals("")) {
                // An empty first name makes substring(0, 1) throw. The catch absorbs it, so the
                // email, phone and picture below are then not set either.
                String first_name = CommonMethod.getFirstName(getActivity()).substring(0, 1).toUpperCase() +
                        CommonMethod.getFirstName(getActivity()).substring(1).toLowerCase();

                // The empty check guards the substring calls, so a missing last name is not an
                // error.
                String last_name = CommonMethod.getLastName(getActivity()).equals("") ? "" : CommonMethod.getLastName(getActivity()).substring(0, 1).toUpperCase() +
                        CommonMethod.getLastName(getActivity()).substring(1).toLowerCase();

                Log.d("ggg", "hhhhhKK" + CommonMethod.getLastName(getActivity()) + "hh" + CommonMethod.getProfile(getActivity()));
                binding.tvName.setText(first_name + " " + last_name);
                binding.tvEmail.setText(CommonMethod.getEmail(getActivity()));
                // The phone number is shown only when one is stored, with a fixed "+91 " prefix;
                // otherwise tvPhone keeps its layout text.
                if (!CommonMethod.getPhoneNumber(getActivity()).equals("")) {
                    binding.tvPhone.setText("+91 " + CommonMethod.getPhoneNumber(getActivity()));
                }


                // Loads the stored profile URL into ivProfile through the loader that getFont
                // initialised.
                imageLoader.displayImage(CommonMethod.getProfile(getActivity()), binding.ivProfile);
            } else {
                binding.tvName.setText("Guest User");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also prepares image loading. Names, wallet, support and section labels get Cedora bold, the
     * email Poppins regular and the phone Cedora regular.
     */
    private void getFont() {
        Typeface typeface_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface typeface_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface typeface_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface typeface_medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface cedoraBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface cedoraRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Cedora-RegularStd.ttf");

        binding.tvName.setTypeface(cedoraBold);
        binding.tvEmail.setTypeface(typeface_regular);
        binding.tvPhone.setTypeface(cedoraRegular);
        binding.tvMiWallet.setTypeface(cedoraBold);
        binding.support.setTypeface(cedoraBold);
        binding.tvMiPro.setTypeface(cedoraBold);
        binding.idofprofile.setTypeface(cedoraBold);
        binding.tvCounsellers.setTypeface(cedoraBold);
        binding.tvMiProfile.setTypeface(cedoraBold);


        // The singleton must be initialised before setData calls displayImage, so this has to stay
        // in a method that runs first.
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.person_img) // resource or drawable
                .showImageForEmptyUri(R.mipmap.person_img) // resource or
                // drawable
                .showImageOnFail(R.mipmap.person_img) // resource or
                // drawable
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader
                .getInstance().init(
                ImageLoaderConfiguration
                        .createDefault(getActivity()));
    }
}
