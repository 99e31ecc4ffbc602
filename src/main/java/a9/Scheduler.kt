package a9

/** utils.DelayedRunner, where the older premium screen imports it from (one object). */
typealias Scheduler = utils.DelayedRunner
