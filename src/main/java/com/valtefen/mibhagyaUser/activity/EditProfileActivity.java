/*
 * Lets a signed-in user edit their first name, last name, email, password and profile photo, and
 * start a phone-number change that is verified by OTP. onCreate fills the form from values
 * returned by CommonMethod and wires the listeners. The save button validates the form, then asks
 * for confirmation. Its OK button runs UpdateProfileAsync, which posts a multipart form through
 * CallLocationService and, on success, clears the stored login values and sends the user to
 * LoginActivity. Photos go from uploadImage to selectImage to the camera or gallery, and
 * onActivityResult decodes and rotates the result into the shared bitmap field, which the upload
 * later compresses. The phone path runs from btn_showMessage to OtpPhoneApiCalling to
 * OtpScreenActivity, and both network paths share one spinner dialog.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.auth.LoginActivity;
import com.valtefen.mibhagyaUser.auth.OtpScreenActivity;
import com.valtefen.mibhagyaUser.databinding.ActivityEditProfileBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.UpdateProfileResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.services.HttpClient;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.suke.widget.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    private ActivityEditProfileBinding binding;

    public ProgressDialog pDialog;
    private Dialog dialog1;
    /**
     * Photo picked or taken by the user; it stays null until onActivityResult decodes one, and
     * while it is null CallLocationService sends an empty profile_pic form field instead of a
     * file.
     */
    private Bitmap bitmap;
    /**
     * File Uri the camera writes to; getUri sets it before the capture intent starts, and it is
     * kept in the saved-state bundle so request code 2 can still find the file if the activity is
     * recreated while the camera is open.
     */
    private Uri uri;
    private String name;
    /**
     * Raw body of the last multipart update; if a request throws, CallLocationService returns
     * whatever this already held, which is null on the first run.
     */
    private String mResponce;
    WalletResponseParser walletResponseParser;
    /**
     * Number typed in the phone-change dialog, stored before the OTP request so the success
     * callback can forward the same value to OtpScreenActivity.
     */
    String PhoneNumber="";
    /**
     * One spinner dialog shared by both network paths; customProgressDialog gives it a new content
     * view on each call.
     */
    Dialog dialog_progress ;
    ImageView image_progress;
    /**
     * Returns a new bitmap of the whole source turned by angle degrees; createBitmap sizes the
     * output to fit, so a 90 or 270 degree turn of a 400x300 image gives 300x400, and the final
     * true turns on filtering of the resampled pixels.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        // Restores the camera output Uri so a capture result that arrives after recreation still
        // finds its file.
        if (savedInstanceState != null) {
            uri = savedInstanceState.getParcelable("uri");
        }
        // Runs after setContentView because every view is reached through binding; it also builds
        // pDialog.
        setTypeface();
        // Built before any listener can fire, because customProgressDialog and
        // hideCustomProgressDialog both use it.
        dialog_progress=new Dialog(this);
        setData();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The password is optional: a non-empty password must first pass CheckvalidationPassword,
        // and the same field checks then run in both branches before the confirmation dialog. An
        // empty password skips the length check, while "abc" fails it and stops there.
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.etPassword.getText().toString().length()>0) {

                    if (CheckvalidationPassword()) {
                        if (Checkvalidation()) {
                            showAlert("Updating your profile will log you out. Make sure to login with updated password.",EditProfileActivity.this);
                        }
                    }

                }else
                    if (Checkvalidation()) {
                        showAlert("Updating your profile will log you out. Make sure to login with updated password.",EditProfileActivity.this);
                    }

            }
        });
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadImage();
            }
        });
        // Each focus listener below recolors the underline view of its field while the field has
        // focus and resets it on blur; the pairs are etName/view, etLastName/viewLast,
        // etPhoneNumber/view2, etEmail/view3 and etPassword/view4.
        binding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.viewLast.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.viewLast.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view2.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view2.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        // Phone changes go through the OTP dialog, not the disabled phone field; an empty stored
        // email is treated as a guest account and stopped with a toast.
        binding.tvlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethod.getEmail(EditProfileActivity.this).isEmpty()){
                    Toast.makeText(EditProfileActivity.this, "Guest User can not update phone number", Toast.LENGTH_SHORT).show();
                }else
                btn_showMessage();
            }
        });
        binding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view3.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view3.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view4.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view4.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
    }
    /**
     * Non-cancelable confirmation. Only its OK button acts: it checks connectivity and then starts
     * a new UpdateProfileAsync, since an AsyncTask instance can be executed only once. Any
     * exception from show() is printed, not rethrown.
     */
    public void showAlert(String message, final Activity context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (CommonMethod.isOnline(EditProfileActivity.this)) {
                            new UpdateProfileAsync().execute();
                        } else {
                            CommonMethod.showAlert(
                                    getString(R.string.networkError_Message),
                                    EditProfileActivity.this);
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the values CommonMethod returns for the current login. Glide loads the
     * stored profile image only when that value is non-empty, showing the person placeholder until
     * it arrives.
     */
    private void setData() {
        binding.etName.setText(CommonMethod.getFirstName(this));
        binding.etLastName.setText(CommonMethod.getLastName(this));
        binding.etEmail.setText(CommonMethod.getEmail(this));
        binding.etPhoneNumber.setText(CommonMethod.getPhoneNumber(this));
        // The phone field is read-only here; the number changes only through the OTP flow behind
        // tvlayout.
        binding.etPhoneNumber.setEnabled(false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            Log.d("DDDDDDSS","SSSSDDD"+CommonMethod.getProfile(this));
            if (!CommonMethod.getProfile(this).equals("")){
                RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.person_img);
                Glide.with(this).setDefaultRequestOptions(requestOptions).load(CommonMethod.getProfile(this)).into(binding.ivProfile);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The chosen option is matched by its label text, so renaming an entry in options means
     * changing its equals check too. Request code 2 means camera and 1 means gallery, the same
     * codes onActivityResult branches on.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color='#EF6C00'>Add Photo</font>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                    startActivityForResult(getUri(),2);
                else if (options[item].equals("Choose from Gallery")) {

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");

                    startActivityForResult(intent, 1);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Builds the camera intent and, as a side effect, sets the uri field to a file in the root of
     * external storage. The name includes the current time, so each capture gets its own file, and
     * onActivityResult reads that path for request code 2.
     */
    public Intent getUri() {
        Intent in1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDir = Environment.getExternalStorageDirectory();
        name = "Photo's" + Calendar.getInstance().getTime() + ".jpg";
        uri = Uri.fromFile(new File(externalDir, name));
        in1.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        return in1;
    }

    /**
     * Runs on the AsyncTask worker thread. It compresses bitmap to JPEG at quality 50, then sends
     * the stored user id and token plus the current text of every field as form parts. The
     * password part is sent even when empty.
     */
    public String CallLocationService() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The photo file name is the clock in whole seconds; a millisecond clock of 1234567890
        // gives "1234567" and the file name "1234567.jpg".
        String dte = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        try {
            HttpClient httpClient = new HttpClient("https://service.example/API_V21/AuthApi/updateUserInfo",this);
            // Parts are added between connectForMultipart and finishMultipart, and the response is
            // read only after finishMultipart.
            httpClient.connectForMultipart();

            httpClient.addFormPart("userId", CommonMethod.getUserId(this));
            httpClient.addFormPart("hash_token", CommonMethod.getToken(this));
            httpClient.addFormPart("first_name", binding.etName.getText().toString());
            httpClient.addFormPart("last_name", binding.etLastName.getText().toString());
            httpClient.addFormPart("user_type",  "user");
            httpClient.addFormPart("email", binding.etEmail.getText().toString());
            httpClient.addFormPart("mobile", binding.etPhoneNumber.getText().toString());
            httpClient.addFormPart("password", binding.etPassword.getText().toString());
            if (bitmap == null) {
                httpClient.addFormPart("profile_pic", "");
            } else {
                httpClient.addFilePart("profile_pic", dte
                                + ".jpg",
                        baos.toByteArray());
            }
            httpClient.finishMultipart();
            mResponce = httpClient.getResponse();
            System.out.println("Response "+mResponce);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return mResponce;
    }


    /**
     * Full-screen, non-cancelable intro dialog held in dialog1. Its button opens the chooser, and
     * onActivityResult dismisses dialog1 once a picture loads, so the dialog stays up until a
     * photo arrives or the cross is tapped.
     */
    private void uploadImage() {
        dialog1 = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.photo_upload, null, false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog1.setContentView(v);
        // The transparent window background leaves the inflated layout as the only visible
        // surface.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
        Typeface poppins_regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface poppins_bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface poppins_semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface poppins_medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        TextView tvPhoto = dialog1.findViewById(R.id.tvPhoto);
        TextView tvPhotoBelow = dialog1.findViewById(R.id.tvPhotoBelow);
        TextView tvLogin = dialog1.findViewById(R.id.tvLogin);
        ImageView ivCross = dialog1.findViewById(R.id.ivCross);

        tvPhoto.setTypeface(poppins_semibold);
        tvPhotoBelow.setTypeface(poppins_regular);
        tvLogin.setTypeface(poppins_bold);

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

    }

    /**
     * Loads typefaces from the app assets, applies them to the labels, fields and button, and
     * prepares the non-cancelable pDialog.
     */
    private void setTypeface() {
        Typeface poppins_regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface poppins_bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface poppins_semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface poppins_medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        binding.tvTitle.setTypeface(cedora_bold);
        binding.tvName.setTypeface(cedora_bold);
        binding.tvLastName.setTypeface(cedora_bold);
        binding.etName.setTypeface(poppins_regular);
        binding.etLastName.setTypeface(poppins_regular);
        binding.tvPhoneNumber.setTypeface(cedora_bold);
        binding.etPhoneNumber.setTypeface(poppins_regular);
        binding.tvEmail.setTypeface(cedora_bold);
        binding.etEmail.setTypeface(poppins_regular);
        binding.tvPassword.setTypeface(cedora_bold);
        binding.etPassword.setTypeface(poppins_regular);
        binding.tvLogin.setTypeface(poppins_semibold);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }

    /**
     * Anything other than RESULT_OK is ignored. Request 1 (gallery) looks up the file path of the
     * picked content Uri through the media DATA column. Request 2 (camera) decodes the file behind
     * the uri field. Each branch replaces bitmap, shows it in ivProfile and closes the upload
     * dialog.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                try {
                    BitmapFactory.Options options_new = new BitmapFactory.Options();
                    options_new.inPreferredConfig = Bitmap.Config.RGB_565;
                    // When the provider gives no file path, the image is decoded straight from a
                    // content stream and skips the EXIF rotation, because rotate needs a path.
                    if (picturePath == null) {
                        InputStream in = getContentResolver().openInputStream(selectedImage);
                        bitmap = BitmapFactory.decodeStream(in);
                        if (in != null) in.close();
                    } else {
                        bitmap = BitmapFactory.decodeFile(picturePath);
                        // rotate reads and replaces the bitmap field, so the decode on the line
                        // above must run first.
                        bitmap = rotate(picturePath);
                    }
                    binding.ivProfile.setImageBitmap(bitmap);
                    if (dialog1 != null) dialog1.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                // uri is a file Uri, so getPath gives the file system path the camera wrote to.
                String picturePath = uri.getPath();
                try {
                    BitmapFactory.Options options_new = new BitmapFactory.Options();
                    options_new.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeFile(picturePath);
                    bitmap = rotate(picturePath);
                    binding.ivProfile.setImageBitmap(bitmap);
                    if (dialog1 != null) dialog1.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    // Turns the loaded bitmap upright according to the photo's EXIF orientation.
    public Bitmap rotate(String photoPath) throws IOException {

        // Only the EXIF tag of photoPath is read; the pixels come from the bitmap field, which is
        // also overwritten. Tags for 90, 180 and 270 map to the same clockwise angle, while
        // normal, undefined and mirrored values fall to default and return the bitmap unchanged. A
        // photo tagged ORIENTATION_ROTATE_90 is turned 90 degrees, so a 400x300 image becomes
        // 300x400.
        ExifInterface ei = new ExifInterface(photoPath);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        return bitmap;
    }


    /**
     * Checks the fields in a fixed order and alerts only about the first failure, so a blank last
     * name is reported even when the email is also blank. The phone needs at least 10 characters,
     * with no upper bound or digit check here, and email format is left to
     * CommonMethod.isEmailValid.
     */
    private boolean Checkvalidation() {
        if (TextUtils.isEmpty(binding.etName.getText())) {
            CommonMethod.showAlert("Please enter first name", this);
            return false;
        } else if (TextUtils.isEmpty(binding.etLastName.getText())) {
            CommonMethod.showAlert("Please enter last name", this);
            return false;
        } else if (TextUtils.isEmpty(binding.etPhoneNumber.getText())) {
            CommonMethod.showAlert("Please enter mobile number.", this);
            return false;
        }else if (binding.etPhoneNumber.getText().length() < 10) {
            CommonMethod.showAlert("Please enter valid mobile number.", this);
            return false;
        }else if (TextUtils.isEmpty(binding.etEmail.getText())) {
            CommonMethod.showAlert("Please enter email id.", this);
            return false;
        }else if (!CommonMethod.isEmailValid(binding.etEmail.getText().toString())) {
            CommonMethod.showAlert("Please enter valid email id.", this);
            return false;
        }
            return true;
    }
    /**
     * Length is the only check: 5 or more characters passes, so "abcde" is accepted and "abcd"
     * shows the alert.
     */
    private boolean CheckvalidationPassword() {
        if (binding.etPassword.getText().length() < 5 ) {
            CommonMethod.showAlert("Password must have 5 characters", this);
            return false;
        }

        return true;
    }

    /**
     * Shows the spinner in onPreExecute, runs CallLocationService off the main thread, and handles
     * the JSON reply back on the main thread.
     */
    private class UpdateProfileAsync extends AsyncTask<String, Void, String> {
        private UpdateProfileResponseParser updateProfileResponseParser;

        @Override
        protected String doInBackground(String... params) {
            try {
                return CallLocationService();
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String responce) {
            hideCustomProgressDialog();
            Gson gson = new Gson();
            try {
                // Gson returns null for a null body and malformed JSON is caught, so both cases
                // leave the parser null and lead to the network-error alert below.
                updateProfileResponseParser = gson.fromJson(responce, UpdateProfileResponseParser.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (updateProfileResponseParser != null) {
                // On "200" the stored session and profile keys are overwritten with empty strings,
                // then LoginActivity starts in a cleared task and this activity finishes, so the
                // user must sign in again with the new details.
                if (updateProfileResponseParser.responseCode.equals("200")) {
                    Toast.makeText(EditProfileActivity.this,updateProfileResponseParser.responseMessage,Toast.LENGTH_SHORT).show();
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "SESSION_TOKEN", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "USER_ID", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "FIRST_NAME", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "LAST_NAME", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "EMAIL", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "MOBILE_NUMBER", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "USER_TYPE", "");
                    CommonMethod.saveLoginPreferences(EditProfileActivity.this, "REFFERAL_CODE", "");
                    Intent intent = new Intent(EditProfileActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (updateProfileResponseParser.responseCode.equals("401")) {
                    CommonMethod.showLogoutAlert(
                            updateProfileResponseParser.responseMessage,
                            EditProfileActivity.this);
                } else {
                    CommonMethod.showAlertOfLogin(EditProfileActivity.this);
                }

            } else {
                CommonMethod.showAlert(
                        getString(R.string.networkError_Message),
                        EditProfileActivity.this);
            }

        }

        @Override
        protected void onPreExecute() {
            customProgressDialog();
        }
        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Sends userId, hash_token and mobile through Retrofit's enqueue, which delivers its callbacks
     * on the main thread, and both callbacks hide the spinner shown here. On "200" it opens
     * OtpScreenActivity with the number, the returned otp and from set to "editing", then
     * finishes. Other codes show the server message.
     */
    private void OtpPhoneApiCalling(HashMap<String, String> json) {
        customProgressDialog();
        Call<WalletResponseParser> call = RestManager.getInstance().getSendotpPhone(json);
        call.enqueue(new Callback<WalletResponseParser>() {
            @Override
            public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    walletResponseParser = response.body();
                    if (walletResponseParser != null) {
                        if (walletResponseParser.responseCode.equals("200")) {
                            Intent intent = new Intent(EditProfileActivity.this, OtpScreenActivity.class);
                            intent.putExtra("MOBILE_NUMBER", PhoneNumber);
                            intent.putExtra("OTP", walletResponseParser.otp);
                            intent.putExtra("from", "editing");
                            startActivity(intent);
                            finish();

                        } else if (walletResponseParser.responseCode.equals("0")) {
                            CommonMethod.showAlert(walletResponseParser.responseMessage, EditProfileActivity.this);
                        } else {
                            CommonMethod.showAlert(walletResponseParser.responseMessage, EditProfileActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), EditProfileActivity.this);
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the response are only logged, and the user
                    // sees nothing.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Dialog that collects a new phone number. OK checks, in order, at least 10 characters, the
     * switch being on, and connectivity, each with its own alert. Only when all three pass is the
     * number stored in PhoneNumber, the OTP request sent and the dialog dismissed; "98765" fails
     * the length check before the switch is read.
     */
    public void btn_showMessage() {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        EditText txt_inputText =  mView.findViewById(R.id.txt_input);
        TextView textView=mView.findViewById(R.id.txt_view);
        textView.setText("Do you want to update phone number? Please verify it first");
        Button cancelButton =  mView.findViewById(R.id.btn_cancel);
        Button okayButton =  mView.findViewById(R.id.btn_okay);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = txt_inputText.getText().toString();
                Log.d("kkkkkk","kkkkkkkk"+s);
                // The switch is looked up at click time, so its current state is read on each tap.
                SwitchButton termsSwitch =mView.findViewById(R.id.switch_button);
                if (s.length() >= 10) {
                    if (termsSwitch.isChecked()){
                        if (CommonMethod.isOnline(EditProfileActivity.this)) {
                            PhoneNumber=s;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userId", CommonMethod.getUserId(EditProfileActivity.this));
                            map.put("hash_token", CommonMethod.getToken(EditProfileActivity.this));
                            map.put("mobile", PhoneNumber);
                            OtpPhoneApiCalling(map);
                            dialog.dismiss();
                        } else {
                            CommonMethod.showAlert(getString(R.string.networkError_Message), EditProfileActivity.this);
                        }
                    }else {
                        CommonMethod.showAlert("Please accept T&C",EditProfileActivity.this);
                    }
                }else {
                    CommonMethod.showAlert("Please enter valid mobile number.", EditProfileActivity.this);
                }

            }
        });
        dialog.show();
    }

    /**
     * Inflates a new spinner view on each call and turns its image one full circle every 5000 ms,
     * forever, at constant speed about its center. setCancelable(false) keeps the dialog from
     * closing on back or an outside touch, despite the setting before it, so it stays until
     * hideCustomProgressDialog runs.
     */
    void customProgressDialog() {
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v = inflater1.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = v.findViewById(R.id.indicatorView);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(v);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }




    /**
     * hide keeps dialog_progress attached to the window, so the next customProgressDialog call can
     * show it again with new content.
     */
    void hideCustomProgressDialog() {
        dialog_progress.hide();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uri", uri);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
