/*
 * Marks onboarding finished through completeOnboarding, which sets the first-time-in-app flag to
 * false in the user repository passed to the constructor.
 */
package com.selraria.postutme.ui.onboarding;

import androidx.lifecycle.ViewModel;

import com.selraria.postutme.repository.UserRepository;

public final class OnboardingViewModel extends ViewModel {
    public OnboardingViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    private UserRepository userRepository;


    public final void completeOnboarding() {
            userRepository.setFirstTimeInApp(false);
    }

}
