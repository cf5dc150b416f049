/*
 * Builds the app's shared infrastructure: a Gson for JSON, a 10 MiB HTTP disk cache behind an
 * OkHttpClient, two Retrofit instances for the question and login hosts, the Room database with
 * four DAOs, and a private SharedPreferences file. The methods never call each other and take
 * every input as a parameter. The caller therefore decides which Retrofit feeds which service and
 * how long each object lives.
 */
package com.selraria.postutme.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brimatel.postutmeoau.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;
import com.selraria.postutme.data.web_service.Services.LoginService;
import com.selraria.postutme.data.web_service.Services.QuestionService;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // JSON keys use snake case, so a Java field named questionText is read from and written as
        // question_text.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Lenient mode lets Gson accept loosely formed JSON instead of throwing on it.
        gsonBuilder.setLenient();

        return gsonBuilder.create();
    }

    public Cache provideCache(Application application) {
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes, stored in the application's cache
        // directory.
        return new Cache(application.getCacheDir(), 10 * 1024 * 1024);
    }

    public OkHttpClient provideOkHttpClient(Cache cache) {

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Retrofit instances built with this same client share this one disk cache.
        okHttpClient.cache(cache);

        return okHttpClient.build();
    }

    /**
     * Retrofit for the question API; Retrofit expects the base URL to end with a slash so relative
     * paths resolve beneath it.
     * The system property postutme.question_url points it at another server (stubs/FakeServers.java).
     */
    public Retrofit provideQuestionRetrofit(Gson gson, OkHttpClient okHttpClient) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("postutme.question_url", "https://learn.quizhost.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient);

        return retrofit.build();
    }

    public QuestionService provideQuestionService(Retrofit retrofit) {
        // Works with whichever Retrofit it is given; the component passes the question Retrofit,
        // so calls go to the question host.
        return retrofit.create(QuestionService.class);
    }

    /**
     * Second Retrofit for the login API on another host, same Gson and client.
     * The system property postutme.login_url points it at another server (stubs/FakeServers.java).
     */
    public Retrofit provideLoginRetrofit(Gson gson, OkHttpClient okHttpClient) {

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("postutme.login_url", "https://www.apihost.example/new_fyb/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient);

        return retrofit.build();
    }

    public AppDatabase provideAppDatabase(Application mApplication) {
        // Uses the application context so the database does not keep a shorter-lived context
        // alive. The file name comes from the database_name string resource.
        RoomDatabase.Builder<AppDatabase> database =  Room.databaseBuilder(mApplication.getApplicationContext(),
                AppDatabase.class,
                mApplication.getString(R.string.database_name));

        return database.build();
    }

    public QuestionDao provideQuestionDao(AppDatabase mAppDatabase) {
        // Each DAO method only asks the database it is given, so all DAOs share whichever
        // AppDatabase the caller passes.
        return mAppDatabase.getQuestionDao();
    }

    public OptionDao provideOptionDao(AppDatabase mAppDatabase) {
        return mAppDatabase.getOptionDao();
    }

    public AnswerDao provideAnswerDao(AppDatabase mAppDatabase) {
        return mAppDatabase.getAnswerDao();
    }

    public SessionDao provideSessionDao(AppDatabase mAppDatabase) {
        return mAppDatabase.getSessionDao();
    }

    public SharedPreferences provideSharedPreferences(Application application) {

        // The file name is the database name with "_release" appended; a database named quiz gives
        // quiz_release. MODE_PRIVATE keeps the file to this app.
        return application.getSharedPreferences(application.getString(R.string.database_name) + "_release", Context.MODE_PRIVATE);
    }

    //login service
    public LoginService provideLoginService(Retrofit retrofit) {
        // The component passes the login Retrofit here, so LoginService calls resolve against the
        // login base URL.
        return retrofit.create(LoginService.class);
    }
}
