package com.velnono.tourists.entity

/** EventBus event: the agent's certification went through, so the clue tab reloads. */
class AuthInfoSucc
