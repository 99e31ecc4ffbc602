package repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.ConversationDao

/** V3's conversation lines. */
class ConversationRepository(val dao: ConversationDao)
