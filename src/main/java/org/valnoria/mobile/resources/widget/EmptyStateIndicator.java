/*
 * A FrameLayout that shows an empty-state screen: an optional image, title, subtitle and button,
 * plus a progress bar reachable only through its accessor. Every constructor inflates the same
 * child layout. When XML attributes are present, they are applied through the public setters, so
 * XML and code follow the same show and hide rules. Text setters hide their view on null or empty
 * text, and setImage hides the image on null. The XML color attributes and
 * setButtonBackgroundColor treat 0 as not set.
 */
package org.valnoria.mobile.resources.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.mobile.resources.R;
import org.valnoria.mobile.resources.util.LdsDrawableUtil;

public class EmptyStateIndicator extends FrameLayout {

    private ImageView emptyStateImageView;
    private ProgressBar emptyStateProgressBar;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private Button emptyStateButton;

    public EmptyStateIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyStateIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyStateIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyStateIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @SuppressLint("InflateParams")
    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this view; the lookups
        // below expect these ids in that layout.
        layoutInflater.inflate(R.layout.empty_state_indicator, this, true);

        emptyStateImageView = findViewById(R.id.emptyStateImageView);
        emptyStateProgressBar = findViewById(R.id.emptyStateProgressBar);
        titleTextView = findViewById(R.id.emptyStateTitleTextView);
        subTitleTextView = findViewById(R.id.emptyStateSubTitleTextView);
        emptyStateButton = findViewById(R.id.emptyStateButton);

        // Views built from code pass null attrs, so their children keep what the inflated layout
        // sets until the setters are called.
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateIndicator);

        // Parse through the attributes
        if( null != a ) {

            // Each setter also sets visibility, and getString returns null for an absent
            // attribute, so a title, subtitle or button text left out of the XML hides its view.
            loadImage(context, a);

            setTitle(a.getString(R.styleable.EmptyStateIndicator_title));
            setTextViewColor(titleTextView, a, R.styleable.EmptyStateIndicator_titleTextColor);
            setSubTitle(a.getString(R.styleable.EmptyStateIndicator_subTitle));
            setTextViewColor(subTitleTextView, a, R.styleable.EmptyStateIndicator_subTitleTextColor);

            setButtonText(a.getString(R.styleable.EmptyStateIndicator_buttonText));
            // A color of 0 means the attribute was absent, and the button keeps its current
            // background.
            setButtonBackgroundColor(a.getColor(R.styleable.EmptyStateIndicator_buttonBackgroundColor, 0));

            int buttonBackgroundResource = a.getResourceId(R.styleable.EmptyStateIndicator_buttonBackground, 0);
            // The drawable background is applied after the color, so it wins when both attributes
            // are set; the API check guards View.setBackground, which was added in Jelly Bean.
            if (0 != buttonBackgroundResource && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                Drawable buttonBackgroundDrawable = LdsDrawableUtil.getDrawable(context, buttonBackgroundResource);
                setButtonBackground(buttonBackgroundDrawable);
            }

            // Recycling hands the TypedArray back to the system, so it must come after the last
            // read.
            a.recycle();
        }
    }


    // API =======================
    public void setImage(@Nullable Drawable drawable) {
        emptyStateImageView.setImageDrawable(drawable);
        // GONE removes the empty image from the layout instead of leaving a blank gap.
        emptyStateImageView.setVisibility(null != drawable ? VISIBLE : GONE);
    }

    public void setTitle(@Nullable CharSequence title) {
        titleTextView.setText(title);
        titleTextView.setVisibility(null != title && title.length() > 0 ? VISIBLE : GONE);
    }

    /**
     * An absent attribute reads as 0 and leaves the text color unchanged, so a fully transparent
     * color cannot be applied this way.
     */
    public void setTextViewColor(@NonNull TextView textView, @NonNull TypedArray typedArray, int titleTextColorAttrId) {
        @ColorInt int titleTextColor = typedArray.getColor(titleTextColorAttrId, 0);
        if( 0 != titleTextColor ) {
            textView.setTextColor(titleTextColor);
        }
    }

    public void setTitleTextColor(@ColorInt int titleTextColor) {
        titleTextView.setTextColor(titleTextColor);
    }

    public void setSubTitleTextColor(@ColorInt int titleTextColor) {
        subTitleTextView.setTextColor(titleTextColor);
    }

    public void setSubTitle(@Nullable CharSequence subTitle) {
        subTitleTextView.setText(subTitle);
        subTitleTextView.setVisibility(null != subTitle && subTitle.length() > 0 ? VISIBLE : GONE);
    }

    public void setButtonText(@Nullable CharSequence buttonText) {
        emptyStateButton.setText(buttonText);
        emptyStateButton.setVisibility(null != buttonText && buttonText.length() > 0 ? VISIBLE : GONE);
    }

    public void setButtonBackgroundColor(@ColorInt int buttonBackgroundColor) {
        if( 0 != buttonBackgroundColor ) {
            emptyStateButton.setBackgroundColor(buttonBackgroundColor);
        }
    }

    public void setButtonBackground(@NonNull Drawable buttonBackground) {
        emptyStateButton.setBackground(buttonBackground);
    }

    public void setButtonTextColor(@ColorInt int buttonTextColor) {
        emptyStateButton.setTextColor(buttonTextColor);
    }


    // Helpers =======================
    private void loadImage(Context context, TypedArray a) {
        // Without an image attribute this returns early and leaves the image view as the layout
        // inflated it.
        int imageIc = a.getResourceId(R.styleable.EmptyStateIndicator_image, 0);
        if (imageIc == 0) return;

        int imageTintColor = a.getColor(R.styleable.EmptyStateIndicator_imageTint, 0);
        final Drawable drawable;
        // A tint of 0 means no imageTint was given, so the drawable is used as loaded; otherwise
        // it is mutated before tinting so other users of the resource stay untinted.
        if (imageTintColor == 0) {
            drawable = LdsDrawableUtil.getDrawable(context, imageIc);
        } else {
            drawable = LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, imageIc).mutate(), imageTintColor);
        }

        // Clears any filter already on the view, so only the drawable's own tint colors the image.
        emptyStateImageView.clearColorFilter();

        setImage(drawable);
    }


    // Accessors =====================
    public ImageView getEmptyStateImageView() {
        return emptyStateImageView;
    }

    public ProgressBar getEmptyStateProgressBar() {
        return emptyStateProgressBar;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    public Button getEmptyStateButton() {
        return emptyStateButton;
    }
}
