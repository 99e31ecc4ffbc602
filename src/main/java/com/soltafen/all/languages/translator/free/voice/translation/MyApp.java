/*
 * Application class that, when created, stores the application context in a static field and runs
 * several startup steps: vector drawables from resources, an app-open manager, Firebase and a
 * notification channel. Each step is guarded so that a failure does not stop the rest. It also
 * owns one TranslatorDatabase and five repositories as Kotlin lazy values. Each repository
 * initializer reaches the database through getDatabase, so the database is built on the first
 * repository access and shared by all five. Callers read repositories through the typed getters,
 * which cast the lazy value, or through the public fields.
 */
package com.soltafen.all.languages.translator.free.voice.translation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;

import app.db.repository.CategoryRepository;
import app.db.repository.ChecklistItemsRepository;
import app.db.repository.ChecklistRepository;
import app.db.repository.DrawerRepository;
import app.db.repository.NotesRepository;

import com.soltafen.all.languages.translator.free.voice.translation.helpers.AppOpenManager;
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.TranslatorDatabase;

import androidx.multidex.MultiDexApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyApp extends MultiDexApplication {

    /**
     * Lazily holds a DrawerRepository built on the database's menuDao; it has no typed getter, so
     * readers call getValue and cast.
     */
    @NotNull
    public final Lazy translationLazy;
    @NotNull
    public final Lazy historyLazy;
    @NotNull
    public final Lazy favoriteLazy;
    /**
     * Lazily holds the result of TranslatorDatabase.Companion.getInstance; every repository
     * initializer reads it through getDatabase, so this lazy runs its initializer at most once
     * however many repositories are touched.
     */
    public final Lazy databaseLazy;
    @NotNull
    public final Lazy phraseLazy;
    @NotNull
    public final Lazy settingsLazy;
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others in this scope;
     * the scope is handed to the database when it is created.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));

    /**
     * Assigned in onCreate and null until then, so code that runs before the application is
     * created cannot rely on it.
     */
    @org.jetbrains.annotations.Nullable
    public static Context appContext ;

    /**
     * Only wraps each initializer in a lazy and builds nothing yet; the database needs this object
     * as a Context, which is attached only after construction.
     */
    public MyApp() {
        databaseLazy = LazyKt.lazy(new DatabaseInitializer());
        this.translationLazy = LazyKt.lazy(new DrawerInitializer());
        this.historyLazy = LazyKt.lazy(new CategoryInitializer());
        this.favoriteLazy = LazyKt.lazy(new NotesInitializer());
        this.phraseLazy = LazyKt.lazy(new ChecklistInitializer());
        this.settingsLazy = LazyKt.lazy(new ChecklistItemsInitializer());
    }

    /**
     * Static accessor used by every repository initializer; the first call runs
     * DatabaseInitializer, and later calls return the same instance.
     */
    public static final TranslatorDatabase getDatabase(MyApp app) {
        return (TranslatorDatabase)app.databaseLazy.getValue();
    }

    /**
     * Kotlin zero-argument function, with super(0) giving the arity, which the lazy runs on first
     * access.
     */
    private final class DatabaseInitializer extends Lambda implements Function0 {
        DatabaseInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            MyApp app = MyApp.this;
            return TranslatorDatabase.Companion.getInstance(app, MyApp.this.scope);
        }
    }



    /**
     * Builds the value held in translationLazy.
     */
    private final class DrawerInitializer extends Lambda implements Function0 {
        DrawerInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new DrawerRepository(MyApp.getDatabase(MyApp.this).menuDao());
        }

     }

    /**
     * Returns the CategoryRepository in historyLazy, built on categoryDao.
     */
    @NotNull
    public final CategoryRepository getHistoryDao() {
        return (CategoryRepository)this.historyLazy.getValue();
    }
    private final class CategoryInitializer extends Lambda implements Function0 {
        CategoryInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CategoryRepository(MyApp.getDatabase(MyApp.this).categoryDao());
        }
    }

    /**
     * The names the checklist screens use for the repositories below: checklistRepository is
     * getPhraseDao, checklistItemRepository getSettingsDao and categoryRepository getHistoryDao.
     */
    @NotNull
    public final ChecklistRepository getChecklistRepository() {
        return getPhraseDao();
    }

    @NotNull
    public final ChecklistItemsRepository getChecklistItemRepository() {
        return getSettingsDao();
    }

    @NotNull
    public final CategoryRepository getCategoryRepository() {
        return getHistoryDao();
    }

    /**
     * Returns the ChecklistItemsRepository in settingsLazy, built on the database's favoriteDao.
     */
    @NotNull
    public final ChecklistItemsRepository getSettingsDao() {
        return (ChecklistItemsRepository)this.settingsLazy.getValue();
    }
    private final class ChecklistItemsInitializer extends Lambda implements Function0 {
        ChecklistItemsInitializer() {
            super(0);
        }

         @Override
        public Object invoke() {
            return new ChecklistItemsRepository(MyApp.getDatabase(MyApp.this).favoriteDao());
        }
    }

    /**
     * Returns the ChecklistRepository in phraseLazy, built on noteDao.
     */
    @NotNull
    public final ChecklistRepository getPhraseDao() {
        return (ChecklistRepository)this.phraseLazy.getValue(); }
    private final class ChecklistInitializer extends Lambda implements Function0 {
        ChecklistInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ChecklistRepository(MyApp.getDatabase(MyApp.this).noteDao());
        }

    }

     /**
      * Returns the NotesRepository in favoriteLazy, built on notesDao.
      */
     @NotNull
    public final NotesRepository getFavoriteDao() {
        return (NotesRepository)this.favoriteLazy.getValue();
    }
    private final class NotesInitializer extends Lambda implements Function0 {
        NotesInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new NotesRepository(MyApp.getDatabase(MyApp.this).notesDao());
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();

        // Each step has its own try block, so an exception, ExceptionInInitializerError or
        // NoClassDefFoundError in one is swallowed and the following steps still run.
        try {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        } catch (Exception e) {
        } catch (ExceptionInInitializerError error) {
        } catch (NoClassDefFoundError error) {
        }



        try {
            // The instance is not kept here; the constructor is called only for its own effects.
            new AppOpenManager(this);
        } catch (Exception e) {
        }

        try {
            // Initializes Firebase explicitly with this application as its context.
            com.google.firebase.FirebaseApp.initializeApp(this);
        } catch (Exception ex) {
        } catch (ExceptionInInitializerError error) {
        } catch (NoClassDefFoundError error) {
        }



        try {
            // NotificationChannel exists only from API 26, so older devices skip channel creation.
            if (Build.VERSION.SDK_INT >= 26) {
                // The app name string is used as both the channel id and its visible name.
                NotificationChannel channel = new NotificationChannel(
                        getString(R.string.app_name),
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                // Silent notification channel
                channel.setSound(null, null);
                NotificationManagerCompat manager = NotificationManagerCompat.from(this);
                manager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
        }



    }
}
