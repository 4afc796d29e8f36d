[
  {"title": "The year in numbers", "desc": "", "image": "http://studio.example/alex/img/numbers.png", "link": "", "cat": "Infographics"}
]
