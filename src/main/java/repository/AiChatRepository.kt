package repository

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.roomdb.dao.AiChatDao

/** V3's AI chat messages. */
class AiChatRepository(val dao: AiChatDao)
