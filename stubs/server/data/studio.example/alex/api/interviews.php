[
  {"title": "Morning radio interview", "desc": "On schools, roads and the year ahead.", "image": "http://studio.example/alex/img/radio.png", "link": "http://studio.example/alex/interviews/1", "cat": "Radio"}
]
