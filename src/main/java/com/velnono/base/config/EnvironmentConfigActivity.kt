package com.velnono.base.config

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import config.BaseUrlStore

/**
 * Debug screen to pick the API host (production, pre-production, test, dev). The choice is saved
 * in BaseUrlStore, which ApiConfig reads when the app next builds its clients.
 */
open class EnvironmentConfigActivity : AppCompatActivity() {
    private val hosts = linkedMapOf(
        "生产环境http" to "http://api.rentals.example/",
        "生产环境https" to "https://api.rentals.example/",
        "预生产环境" to "http://api.lodging.vendor.example/",
        "测试环境" to "http://apitest.lodging.example/",
        "开发环境" to "http://apidev.lodging.example/"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = BaseUrlStore(this)
        title = "当前: " + store.baseUrl
        val labels = hosts.keys.toList()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, labels)
        list.setOnItemClickListener { _, _, position, _ ->
            val url = hosts.getValue(labels[position])
            store.saveBaseUrl(url)
            title = "当前: $url"
            Toast.makeText(this, "BaseUrl更换完毕，重启后生效", Toast.LENGTH_SHORT).show()
        }
        setContentView(list)
    }
}
