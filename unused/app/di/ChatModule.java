/*
 * Fills a module with five singleton definitions: ChatDao, MessageDao, AppDao, DailyLimitStore and
 * PreferencesHelper, each made by its own definition object. For each one, invoke builds a bean
 * with the shared qualifier sh.a_2.c and wraps it in an nh.c_2 factory. It registers the factory
 * under a key from d.a_2.t and adds it to the receiver's eager set when receiver.a is true. It
 * then appends a second class to the bean's f collection and registers the same factory again
 * under a key built from that class. A lookup by either class therefore reaches one factory.
 */
package app.di;

import af.r_2;

import java.util.Collection;
import java.util.HashSet;

import lf.a0_2;

import ze.y_2;

import app.chat.DailyLimitStore;
import data.AppDao;
import data.ChatDao;
import data.MessageDao;
import data.PreferencesHelper;
import repository.AppRepository;
import repository.ChatRepository;
import repository.MessageRepository;
import repository.PreferencesRepository;

public final class ChatModule extends lf.m_2 implements kf.l {
    public static final ChatModule instance = new ChatModule();

    public ChatModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ph.a_2 receiver = (ph.a_2) obj;
        lf.k_2.f(receiver, "$this$module");
        // All five beans share this one lifetime value, so changing it here changes every
        // definition in the module.
        lh.c_2 lifetime = lh.c_2.Singleton;
        // Each singleton is registered under its own type, then bound to a second type
        lf.e_2 chatDaoClass = a0_2.a(ChatDao.class);
        rh.b_2 scopeQualifier = sh.a_2.c;
        ChatDaoDefinition chatDaoDefinition = ChatDaoDefinition.instance;
        // The bean holds the qualifier, the ChatDao class, the definition that constructs it and
        // the lifetime. Its b field feeds the primary key on the next line.
        lh.a_2 chatDaoBean = new lh.a_2<>(scopeQualifier, chatDaoClass, chatDaoDefinition, lifetime);
        String chatDaoKey = d.a_2.t(chatDaoBean.b, null, scopeQualifier);
        nh.b_2 chatDaoFactory = new nh.c_2<>(chatDaoBean);
        // Each primary registration passes false as the last argument, and each secondary
        // registration of the same factory passes true.
        receiver.a(chatDaoKey, chatDaoFactory, false);
        // The eager set and the flag are read once here and reused for all five definitions.
        HashSet eagerFactories = receiver.b;
        boolean eager = receiver.a;
        if (eager) {
            eagerFactories.add(chatDaoFactory);
        }
        lf.e_2 chatRepositoryClass = a0_2.a(ChatRepository.class);
        lh.a_2 chatDaoBinding = chatDaoFactory.a;
        // The repository class is appended to the bean's f collection before the second
        // registration. That registration's key is built from the repository class and the bean's
        // c and a_6 fields.
        chatDaoBinding.f = r_2.h0(chatRepositoryClass, (Collection) chatDaoBinding.f);
        lh.a_2 chatDaoBound = chatDaoFactory.a;
        // The ChatRepository key and the ChatDao key now lead to the same factory object, and so
        // to ChatDaoDefinition.
        receiver.a(d.a_2.t(chatRepositoryClass, chatDaoBound.c, chatDaoBound.a_6), chatDaoFactory, true);
        lf.e_2 messageDaoClass = a0_2.a(MessageDao.class);
        MessageDaoDefinition messageDaoDefinition = MessageDaoDefinition.instance;
        lh.a_2 messageDaoBean = new lh.a_2<>(scopeQualifier, messageDaoClass, messageDaoDefinition, lifetime);
        String messageDaoKey = d.a_2.t(messageDaoBean.b, null, scopeQualifier);
        nh.b_2 messageDaoFactory = new nh.c_2<>(messageDaoBean);
        receiver.a(messageDaoKey, messageDaoFactory, false);
        if (eager) {
            eagerFactories.add(messageDaoFactory);
        }
        lf.e_2 messageRepositoryClass = a0_2.a(MessageRepository.class);
        lh.a_2 messageDaoBinding = messageDaoFactory.a;
        messageDaoBinding.f = r_2.h0(messageRepositoryClass, (Collection) messageDaoBinding.f);
        lh.a_2 messageDaoBound = messageDaoFactory.a;
        receiver.a(d.a_2.t(messageRepositoryClass, messageDaoBound.c, messageDaoBound.a_6), messageDaoFactory, true);
        lf.e_2 appDaoClass = a0_2.a(AppDao.class);
        AppDaoDefinition appDaoDefinition = AppDaoDefinition.instance;
        lh.a_2 appDaoBean = new lh.a_2<>(scopeQualifier, appDaoClass, appDaoDefinition, lifetime);
        String appDaoKey = d.a_2.t(appDaoBean.b, null, scopeQualifier);
        nh.b_2 appDaoFactory = new nh.c_2<>(appDaoBean);
        receiver.a(appDaoKey, appDaoFactory, false);
        if (eager) {
            eagerFactories.add(appDaoFactory);
        }
        lf.e_2 appRepositoryClass = a0_2.a(AppRepository.class);
        lh.a_2 appDaoBinding = appDaoFactory.a;
        appDaoBinding.f = r_2.h0(appRepositoryClass, (Collection) appDaoBinding.f);
        lh.a_2 appDaoBound = appDaoFactory.a;
        receiver.a(d.a_2.t(appRepositoryClass, appDaoBound.c, appDaoBound.a_6), appDaoFactory, true);
        lf.e_2 dailyLimitStoreClass = a0_2.a(DailyLimitStore.class);
        PreferencesDefinition preferencesDefinition = PreferencesDefinition.instance;
        lh.a_2 dailyLimitStoreBean = new lh.a_2<>(scopeQualifier, dailyLimitStoreClass, preferencesDefinition, lifetime);
        String dailyLimitStoreKey = d.a_2.t(dailyLimitStoreBean.b, null, scopeQualifier);
        nh.b_2 dailyLimitStoreFactory = new nh.c_2<>(dailyLimitStoreBean);
        receiver.a(dailyLimitStoreKey, dailyLimitStoreFactory, false);
        if (eager) {
            eagerFactories.add(dailyLimitStoreFactory);
        }
        // Here the second class is DailyLimitStore again. The bean's f collection gets its own
        // class, and the second key is built from that same class plus the bean's c and a_6
        // fields.
        lf.e_2 dailyLimitStoreBindClass = a0_2.a(DailyLimitStore.class);
        lh.a_2 dailyLimitStoreBinding = dailyLimitStoreFactory.a;
        dailyLimitStoreBinding.f = r_2.h0(dailyLimitStoreBindClass, (Collection) dailyLimitStoreBinding.f);
        lh.a_2 dailyLimitStoreBound = dailyLimitStoreFactory.a;
        receiver.a(d.a_2.t(dailyLimitStoreBindClass, dailyLimitStoreBound.c, dailyLimitStoreBound.a_6), dailyLimitStoreFactory, true);
        // PreferencesHelper comes from AppContextDefinition and is bound to PreferencesRepository
        // in the same way.
        lf.e_2 preferencesHelperClass = a0_2.a(PreferencesHelper.class);
        AppContextDefinition appContextDefinition = AppContextDefinition.instance;
        lh.a_2 preferencesHelperBean = new lh.a_2<>(scopeQualifier, preferencesHelperClass, appContextDefinition, lifetime);
        String preferencesHelperKey = d.a_2.t(preferencesHelperBean.b, null, scopeQualifier);
        nh.b_2 preferencesHelperFactory = new nh.c_2<>(preferencesHelperBean);
        receiver.a(preferencesHelperKey, preferencesHelperFactory, false);
        if (eager) {
            eagerFactories.add(preferencesHelperFactory);
        }
        lf.e_2 preferencesRepositoryClass = a0_2.a(PreferencesRepository.class);
        lh.a_2 preferencesHelperBinding = preferencesHelperFactory.a;
        preferencesHelperBinding.f = r_2.h0(preferencesRepositoryClass, (Collection) preferencesHelperBinding.f);
        lh.a_2 preferencesHelperBound = preferencesHelperFactory.a;
        receiver.a(d.a_2.t(preferencesRepositoryClass, preferencesHelperBound.c, preferencesHelperBound.a_6), preferencesHelperFactory, true);
        return y_2.a;
    }
}
