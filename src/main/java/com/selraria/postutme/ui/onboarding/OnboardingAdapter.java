/*
 * Supplies a fixed three-page onboarding pager in which every page inflates the same layout, and
 * binding picks an image, title and subtitle by position. Pages share no state. Each bind looks up
 * the three child views again and overwrites them, so a recycled view never keeps another page's
 * content for positions 0 to 2.
 */
package com.selraria.postutme.ui.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;

public final class OnboardingAdapter extends RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder> {

    @Override
    public OnboardingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while the
        // parent is still used to resolve layout params.
        View view = layoutInflater.inflate(R.layout.onboarding_view, parent, false);
        return new OnboardingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnboardingViewHolder onboardingViewHolder, int position) {
        View onboardingView = onboardingViewHolder.itemView;
        // Position selects the content: 0 gives the first image and strings, 1 the second, and 2
        // the third. Any other position matches no case and leaves whatever the recycled view last
        // showed, so getItemCount must keep positions within 0 to 2.
        switch (position) {
            case 0:
                AppCompatImageView onboardingImage = (AppCompatImageView) (onboardingView.findViewById(ResourceIds.onboarding_image));
                onboardingImage.setImageDrawable(ContextCompat.getDrawable(onboardingView.getContext(), R.drawable.onboarding_image1));
                TextView onBoardingTitle = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_title));
                onBoardingTitle.setText(onboardingView.getResources().getString(R.string.onboarding_first_title));
                TextView onBoardingSubtitle = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_subtitle));
                onBoardingSubtitle.setText(onboardingView.getResources().getString(R.string.onboarding_first_subtitle));
                break;

            case 1:
                AppCompatImageView onboardingImage2 = (AppCompatImageView) (onboardingView.findViewById(ResourceIds.onboarding_image));
                onboardingImage2.setImageDrawable(ContextCompat.getDrawable(onboardingView.getContext(), R.drawable.onboarding_image2));
                TextView onBoardingTitle2 = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_title));
                onBoardingTitle2.setText(onboardingView.getResources().getString(R.string.onboarding_second_title));
                TextView onBoardingSubtitle2 = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_subtitle));
                onBoardingSubtitle2.setText(onboardingView.getResources().getString(R.string.onboarding_second_subtitle));
                break;

            case 2:
                AppCompatImageView onboardingImage3 = (AppCompatImageView) (onboardingView.findViewById(ResourceIds.onboarding_image));
                onboardingImage3.setImageDrawable(ContextCompat.getDrawable(onboardingView.getContext(), R.drawable.onboarding_image3));
                TextView onBoardingTitle3 = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_title));
                onBoardingTitle3.setText(onboardingView.getResources().getString(R.string.onboarding_third_title));
                TextView onBoardingSubtitle3 = (TextView) (onboardingView.findViewById(ResourceIds.onboarding_text_subtitle));
                onBoardingSubtitle3.setText(onboardingView.getResources().getString(R.string.onboarding_third_subtitle));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three so positions never leave the cases handled in onBindViewHolder. Adding a
        // page needs a new case there as well.
        return 3;
    }

    /**
     * Holds only the item view, so binding finds child views by id on every call instead of
     * caching them.
     */
    public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
        public OnboardingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
